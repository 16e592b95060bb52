/*
 * Starts photo capture through the activity, then closes its photoPopup, when the view this
 * listener is attached to is clicked.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

class SubmitClickListener implements  View.OnClickListener {
	final HotPotAppointmentActivity activity;

	SubmitClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.capturePhoto();
		activity.photoPopup.dismiss();
	}
}
