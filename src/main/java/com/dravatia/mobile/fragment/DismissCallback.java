/*
 * Callback run after a view has been hidden; ViewHideClickListener invokes it right after setting
 * the view to GONE.
 */
package com.dravatia.mobile.fragment;

public interface DismissCallback {

	public void onDismiss();
}
