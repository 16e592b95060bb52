/*
 * Stores the committed CommitAppointmentRep as themeInfo and, unless a refresh was pending,
 * changes the right-hand text, clears isValid and opens the store list. refreshPending is reset
 * after every response.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CommitAppointmentRep;

class CommitAppointmentResponseListener implements Listener<String> {

	final HotPotAppointmentDetailActivity activity;
	
	CommitAppointmentResponseListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		this.handleCommitResult(response);
	}
	
	public void handleCommitResult(String response) {
		BaseModel model = BaseModel.fromJson(response, CommitAppointmentRep.class);
		if (activity.handleDialogAction(model.getStatus())) {
			activity.themeInfo = (CommitAppointmentRep) model.getData();
			// When refreshPending is set, only themeInfo and isShared are updated; the button
			// text, isValid and store list are left untouched.
			if (!activity.refreshPending) {
				activity.rightTv.setText("立即点菜");
				activity.isValid = false;
				activity.openStoreList();
			}
			// isShared is only ever raised to true here, never cleared.
			if (activity.themeInfo.isIsShared())
				activity.isShared = true;
		}
		else
			activity.showToast(""+model.getErrorMsg());
		
		// Reset after both branches so the next response takes the store-list path.
		activity.refreshPending = false;
	}

}
