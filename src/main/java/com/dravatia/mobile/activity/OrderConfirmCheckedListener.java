/*
 * Shows or hides the extra section of the order form with the check box. When the section appears,
 * a short-lived thread posts a scroll to the bottom so the section comes into view.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.CompoundButton;

class OrderConfirmCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final OrderConfirmActivity activity;

	OrderConfirmCheckedListener(OrderConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.extraSectionLayout.setVisibility(View.VISIBLE);
			new ScrollThread(this).start();
		} else {
			activity.extraSectionLayout.setVisibility(View.GONE);
		}
	}
}
