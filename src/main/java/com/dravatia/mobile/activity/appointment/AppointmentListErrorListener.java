/*
 * After any failed list request, shows the no-network view with a ListReloadAction that clears the
 * loading indicators and requests the same page again when performed.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class AppointmentListErrorListener implements ErrorListener {
	final HotPotAppointmentListActivity activity;

	AppointmentListErrorListener(HotPotAppointmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNoNetworkView(new ListReloadAction(this));
	}
}
