/*
 * When the appointment commit request fails, hides the loading indicator first and then passes the
 * Volley error to the activity's shared error handling.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class CommitErrorListener implements ErrorListener {
	final HotPotAppointmentActivity activity;

	CommitErrorListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
