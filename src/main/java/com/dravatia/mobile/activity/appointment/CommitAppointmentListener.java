/*
 * Parses the response as a CommitAppointmentRep; when handleDialogAction accepts the status, the
 * data becomes the activity's themeInfo and is shown, otherwise the server error message is
 * toasted.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CommitAppointmentRep;

class CommitAppointmentListener implements Listener<String> {

	final HotPotAppointmentDetailActivity activity;
	
	CommitAppointmentListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleCommitResponse(response);
	}
	
	public void handleCommitResponse(String response) {
		BaseModel model = BaseModel.fromJson(response, CommitAppointmentRep.class);
		if (activity.handleDialogAction(model.getStatus())) {
			activity.themeInfo = (CommitAppointmentRep) model.getData();
			activity.showDetail((CommitAppointmentRep) model.getData());
		}
		else
			activity.showToast(""+model.getErrorMsg());
	}
}
