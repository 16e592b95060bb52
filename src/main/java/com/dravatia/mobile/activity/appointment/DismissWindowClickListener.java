/*
 * Closes the activity's helpDialog when the view this listener is attached to is clicked.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

class DismissWindowClickListener implements View.OnClickListener {
	final HotPotAppointmentActivity activity;

	DismissWindowClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helpDialog.dismiss();
	}
}
