/*
 * Handles a failed OrderFinishActivity request by hiding the loading indicator first and then
 * passing the error to handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderFinishErrorListener implements Response.ErrorListener {
	final OrderFinishActivity activity;

	OrderFinishErrorListener(OrderFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
