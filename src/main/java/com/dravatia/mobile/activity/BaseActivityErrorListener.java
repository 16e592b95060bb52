/*
 * A Volley error listener that hands the error of each failed request to the owning BaseActivity's
 * handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaseActivityErrorListener implements Response.ErrorListener {

	final BaseActivity activity;

	BaseActivityErrorListener(BaseActivity a) {
		activity = a;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	   activity.handleVolleyError(error);	
	}
}
