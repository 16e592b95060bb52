/*
 * Touch listener that opens the dish editor with the activity's current dishes and dish types on
 * ACTION_DOWN. It returns true for every event, so the touch is always consumed.
 */
package com.dravatia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
	final OrderConfirmActivity activity;

	TouchDownListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case android.view.MotionEvent.ACTION_DOWN:
			activity.openDishModify(activity.dishes, activity.dishTypes);
			break;
		}
		return true;
	}
}
