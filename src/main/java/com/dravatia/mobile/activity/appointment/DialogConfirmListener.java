/*
 * Opens the photo selection popup on HotPotAppointmentActivity for any button index received.
 */
package com.dravatia.mobile.activity.appointment;

import android.content.DialogInterface;

class DialogConfirmListener implements DialogInterface.OnClickListener {

	final HotPotAppointmentActivity activity;
	
	DialogConfirmListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showPhotoSelectPopup();
	}

}
