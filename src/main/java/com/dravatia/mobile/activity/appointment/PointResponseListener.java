/*
 * Parses an ActivityParticipants from the response and hands its point to showDiceDialog when
 * handleDialogAction accepts the status.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.ActivityParticipants;
import com.dravatia.mobile.model.BaseModel;

class PointResponseListener implements Listener<String> {
	
	final HotPotAppointmentDetailActivity activity;

	PointResponseListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handlePointResponse(response);
	}
	
	public void handlePointResponse(String response) {
		// The data is read as a single ActivityParticipants object, not a list as in the
		// participants response.
		BaseModel model = BaseModel.fromJson(response, ActivityParticipants.class);
		if (activity.handleDialogAction(model.getStatus())) {
			// Shows the point returned by the server. A failed status only shows the error message.
			activity.showDiceDialog(((ActivityParticipants)model.getData()).getPoint());
		}
		else
			activity.showToast(""+model.getErrorMsg());
	}

}
