/*
 * Clears refreshPending before handing the error to handleVolleyError, so a failed request does
 * not leave a refresh flagged.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class DetailErrorListener implements ErrorListener {

	final HotPotAppointmentDetailActivity activity;
	
	DetailErrorListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.refreshPending = false;
		activity.handleVolleyError(error);
	}

}
