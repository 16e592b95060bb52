/*
 * View click handler that dismisses the dialog it was built with and changes nothing else on the
 * activity.
 */
package com.dravatia.mobile.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final OrderConfirmActivity activity;
	private final Dialog dialog;

	DismissClickListener(OrderConfirmActivity orderConfirmActivity, Dialog dialog) {
		this.activity = orderConfirmActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
