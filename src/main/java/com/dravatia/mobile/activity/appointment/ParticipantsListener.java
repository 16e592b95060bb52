/*
 * Replaces the activity's participants with the server's list and, for each entry matching the
 * logged-in user, adjusts the dice and right-hand layouts before refreshing the adapter. A failed
 * status only shows a toast.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.ActivityParticipants;
import com.dravatia.mobile.model.BaseArrayModel;

class ParticipantsListener implements Listener<String> {

	final HotPotAppointmentDetailActivity activity;
	
	ParticipantsListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handleParticipantsResponse(response);
	}
	
	public void handleParticipantsResponse(String response) {
		BaseArrayModel model = BaseArrayModel.fromJson(response, ActivityParticipants.class);
		
		if (activity.handleDialogAction(model.getStatus())) {
			// A null or empty list keeps the old participants, but the adapter is still notified.
			if (model.getData() != null && model.getData().size() > 0) {
				activity.participants.clear();
				activity.participants.addAll(model.getData());
				// Matching uses user name, nickname or telephone; each participant's name and
				// telephone must be non-null because equals is called on them.
				for (ActivityParticipants item:activity.participants) {
					// the current user is one of the participants
					if (item.getParticipantName().equals(MyApplication.getInstance().getUser().getUserName())
							||item.getParticipantName().equals(MyApplication.getInstance().getUser().getNikeName())
							||item.getTelephone().equals(MyApplication.getInstance().getUser().getTel())) {
						// A matching entry with a point above zero disables the dice layout and
						// fades it to 0.2 alpha; any match enables the right layout at full
						// opacity. Nothing here re-enables the dice layout.
						if (item.getPoint() > 0) {
							activity.diceLayout.setEnabled(false);
							activity.diceLayout.setAlpha(0.2f);
						}
						activity.rightLayout.setEnabled(true);
						activity.rightLayout.setAlpha(1.0f);
						
					}
				}
			}
			activity.participantsAdapter.notifyDataSetChanged();
		}
		else
			activity.showToast(""+model.getErrorMsg());
	}

}
