/*
 * On a failed city-list request from the login screen, only the loading indicator is hidden; no
 * message is shown and the screen stays open.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class LoginCityErrorListener implements ErrorListener {

	final LoginActivity activity;

	LoginCityErrorListener(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
	}

}
