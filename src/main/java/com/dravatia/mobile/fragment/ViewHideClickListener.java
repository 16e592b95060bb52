/*
 * Click handler that sets a given view to GONE, which also frees its layout space, then calls the
 * DismissCallback; the callback must not be null.
 */
package com.dravatia.mobile.fragment;

import android.view.View;

 class ViewHideClickListener implements View.OnClickListener {
	ViewHideClickListener(BaseFragment fragment ,View view ,DismissCallback callback) {
		this.fragment = fragment;
		this.view = view;
		this.callback = callback;
	}

	private final DismissCallback callback;
	final BaseFragment fragment;
	private final View view;
	@Override
	public void onClick(View v) {
		view.setVisibility(View.GONE);
		callback.onDismiss();
	}
}
