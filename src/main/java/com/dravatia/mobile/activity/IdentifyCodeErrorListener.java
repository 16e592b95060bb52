/*
 * Volley error listener for the identify-code request. It stops the resend countdown, restores the
 * code button and passes the error to the activity's shared Volley error handling.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IdentifyCodeErrorListener implements Response.ErrorListener {
	final OrderConfirmActivity activity;

	IdentifyCodeErrorListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.codeCountdown.cancel();
		activity.resetCodeButton();
		activity.handleVolleyError(error);
	}
}
