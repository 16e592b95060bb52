/*
 * Receives a field's whole text after each change, as forwarded by ClearEditTextWatcher.
 */
package com.dravatia.mobile.view;

public interface OnTextChangeListener {
	void onTextChange(String text);
}
