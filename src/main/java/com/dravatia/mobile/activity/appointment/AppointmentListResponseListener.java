/*
 * Parses one page of the user's appointments into the list activity's shared fields. In refresh
 * mode (loadMoreMode 0) the page replaces the list; otherwise it is appended. The footer is hidden
 * when a page has fewer than 10 items.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.ActivityParticipants;
import com.dravatia.mobile.model.BaseArrayModel;

class AppointmentListResponseListener implements Listener<String> {
	final HotPotAppointmentListActivity activity;

	AppointmentListResponseListener(HotPotAppointmentListActivity activity) {
		this.activity = activity;
	}

	public void handleListResponse(String response) {
		// The pull-to-refresh state is ended before parsing, so it is closed on both the accepted
		// and the rejected branch.
		activity.finishRefresh(activity.listView);
		BaseArrayModel<ActivityParticipants> model = BaseArrayModel.fromJson(response, ActivityParticipants.class);
		activity.dismissLoading();
		if (activity.handleDialogAction(model.getStatus())) {
			// A null or empty page leaves both the list and the footer unchanged.
			if (model.getData() != null && model.getData().size() > 0) {

				if (activity.loadMoreMode == 0) {
					activity.appointments.clear();
					activity.appointments.addAll(model.getData());
				} else {
					activity.appointments.addAll(model.getData());
				}
				// a page shorter than the page size means there is nothing more to load
				if (model.getData().size() < 10) {
					activity.listView.setfooterHiden(true);
				} else {
					activity.listView.setfooterHiden(false);
				}
			}
			// Advanced even when the page is empty, so the next load-more asks for the page after
			// this one.
			activity.pageIndex++;
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.showToast(model.getErrorMsg() + "");
		}

	}

	@Override
	public void onResponse(String response) {
		handleListResponse(response);
	}

}
