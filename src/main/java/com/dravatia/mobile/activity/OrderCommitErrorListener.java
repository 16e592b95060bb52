/*
 * When the order submission request fails, the loading indicator is hidden before the activity's
 * Volley error handling runs.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class OrderCommitErrorListener implements ErrorListener {

	final OrderConfirmActivity activity;

	OrderCommitErrorListener(OrderConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}

}
