/*
 * Handles the server's reply to committing a new appointment. If the activity accepts the status,
 * it shows a success toast, opens the detail screen for the returned appointment id and closes the
 * form. Otherwise it shows the server's error message.
 */
package com.dravatia.mobile.activity.appointment;

import android.os.Bundle;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CommitAppointmentRep;

class CommitResponseListener implements Listener<String> {
	final HotPotAppointmentActivity activity;

	CommitResponseListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	public void handleCommitResponse(String response) {
		activity.dismissLoading();
		BaseModel<CommitAppointmentRep> model = BaseModel.fromJson(response, CommitAppointmentRep.class);

		if (activity.handleDialogAction(model.getStatus())) {
			activity.showToast("发起成功!");
			Bundle bundle = new Bundle();
			bundle.putString("AppointmentId", model.getData().getId());
			activity.openActivity(HotPotAppointmentDetailActivity.class, bundle);
			// Finishing after the detail screen opens keeps back navigation from returning to the
			// submitted form.
			activity.finish();
		} else {
			activity.showToast(model.getErrorMsg() + "");
		}

	}

	@Override
	public void onResponse(String response) {
		handleCommitResponse(response);
	}

}
