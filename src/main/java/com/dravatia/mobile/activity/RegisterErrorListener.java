/*
 * On a failed registration request, lets the activity handle the Volley error and then always
 * shows a registration-failed toast.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {

	final OrderConfirmActivity activity;

	RegisterErrorListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.handleVolleyError(error);
		activity.showToast("注册失败");
	}
}
