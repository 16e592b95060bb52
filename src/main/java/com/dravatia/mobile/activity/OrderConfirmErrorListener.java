/*
 * Error callback for an order-confirm request: it hides the loading indicator and passes the error
 * on to the activity's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OrderConfirmErrorListener implements ErrorListener {

	final OrderConfirmActivity activity;

	OrderConfirmErrorListener(OrderConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
