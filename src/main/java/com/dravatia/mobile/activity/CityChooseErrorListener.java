/*
 * Handles a failed city-list request. The activity reports the Volley error, then shows its
 * no-network view with a retry action that reloads the city list.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CityChooseErrorListener implements Response.ErrorListener {
	final CityChooseActivity activity;

	CityChooseErrorListener(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		this.activity.handleVolleyError(arg0);
		this.activity.showNoNetworkView(new CityChooseRetryAction(this));
	}
}
