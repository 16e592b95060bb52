/*
 * On a click, hides the target view with GONE, which also frees its layout space, and only then
 * runs the supplied Action, so the callback always sees the view already hidden.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
	final BaseActivity activity;
	private final View targetView;
	private final Action callback;
	HideOnClickListener(BaseActivity a, View view, Action action) {
		activity = a;
		targetView = view;
		callback = action;
	}
	@Override
	public void onClick(final View view) {
		targetView.setVisibility(View.GONE);
		callback.perform();
	}
}
