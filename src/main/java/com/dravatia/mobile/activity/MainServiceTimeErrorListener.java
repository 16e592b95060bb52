/*
 * Error callback for the server-time request; on failure the stored server time offset is simply
 * not updated.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class MainServiceTimeErrorListener implements ErrorListener {

	final MainActivity activity;

	MainServiceTimeErrorListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {

	}

}
