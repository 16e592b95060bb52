/*
 * On a failed login request, hides the loading indicator first, then lets LoginActivity report the
 * Volley error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
	final LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		this.activity.dismissLoading();
		this.activity.handleVolleyError(arg0);
	}
}
