package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderConfirmErrorListener2 implements Response.ErrorListener {
	final OrderConfirmActivity activity;

	OrderConfirmErrorListener2(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handleVolleyError(error);
	}
}
