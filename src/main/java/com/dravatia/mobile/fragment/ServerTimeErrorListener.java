/*
 * Error handler for the server time request: each failure starts a new ServerTimeRetryThread given
 * this listener, so the retry work runs on its own thread.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ServerTimeErrorListener implements ErrorListener {
	ServerTimeErrorListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Thread thread = new ServerTimeRetryThread(this);
		thread.start();
	}
}
