/*
 * Volley error listener for the order-finish screen. On any network error it only hides the
 * loading indicator, shows no message and leaves the activity open.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DismissErrorListener implements Response.ErrorListener {
	final OrderFinishActivity activity;

	DismissErrorListener(OrderFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
	}
}
