/*
 * A no-argument callback; HideOnClickListener runs one right after hiding its target view.
 */
package com.dravatia.mobile.activity;

public interface Action {
  void perform();
}
