/*
 * Touch listener that dismisses the order-detail popup on any touch event. It returns false, so
 * the event is not consumed and still reaches the view's other handlers.
 */
package com.dravatia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissPopupTouchListener implements View.OnTouchListener {
	final OrderDetailActivity activity;

	DismissPopupTouchListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popup.dismiss();
		return false;
	}
}
