/*
 * Success listener for requests whose reply is ignored, so a response changes nothing on the
 * screen.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;

class EmptyResponseListener implements Response.Listener<String> {

	final OrderConfirmActivity activity;

	EmptyResponseListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onResponse(String response) {
		// Do nothing
	}
}
