/*
 * Closes the activity's photoPopup when the view this listener is attached to is clicked.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

class DismissClickListener implements  View.OnClickListener {
	final HotPotAppointmentActivity activity;

	DismissClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.photoPopup.dismiss();
	}
}
