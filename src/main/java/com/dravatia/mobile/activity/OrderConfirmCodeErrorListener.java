/*
 * Error listener for OrderConfirmActivity requests that passes every error straight to
 * handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderConfirmCodeErrorListener implements Response.ErrorListener {
	final OrderConfirmActivity activity;

	OrderConfirmCodeErrorListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handleVolleyError(error);
	}
}
