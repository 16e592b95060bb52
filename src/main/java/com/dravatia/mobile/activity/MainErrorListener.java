/*
 * Receives request errors for the main activity and takes no action on them.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class MainErrorListener implements ErrorListener {

	final MainActivity activity;

	MainErrorListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
	}

}
