/*
 * Shows the no-network view with a retry action that reloads the theme activity using this
 * listener's argument.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class RetryErrorListener implements ErrorListener {

	final HotPotAppointmentDetailActivity activity;
	private final String argument;
	
	RetryErrorListener(HotPotAppointmentDetailActivity activity, String argument) {
		this.activity = activity;
		this.argument = argument;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNoNetworkView(new RetryRequestAction(this, this.argument));
	}

}
