/*
 * Reloads the participant list for the current theme, then closes the dice dialog.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

class CancelAppointmentClickListener implements View.OnClickListener {
	
	final HotPotAppointmentDetailActivity activity;
	
	CancelAppointmentClickListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		// themeInfo must already be set, since its id is read directly.
		activity.loadParticipants(activity.themeInfo.getId());
		activity.diceDialog.dismiss();
	}

}
