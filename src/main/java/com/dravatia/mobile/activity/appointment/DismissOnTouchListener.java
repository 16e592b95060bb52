/*
 * Closes the activity's photoPopup on any touch. Returning false leaves the event unconsumed, so
 * the touched view still handles it.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {
	final HotPotAppointmentActivity activity;

	DismissOnTouchListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.photoPopup.dismiss();
		return false;
	}
}
