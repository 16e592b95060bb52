/*
 * Starts picking a photo from the album, then dismisses the photo popup.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {
	
	final HotPotAppointmentActivity activity;
	
	ConfirmDialogClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) { 
		activity.pickPhotoFromAlbum();
		activity.photoPopup.dismiss();
	}

}
