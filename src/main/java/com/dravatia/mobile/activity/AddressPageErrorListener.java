/*
 * On a failed address page request, loading is dismissed and the activity shows its no-network
 * view with an AddressPageRetryAction built from this listener.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressPageErrorListener implements Response.ErrorListener {
	/**
	 * Package-visible so AddressPageRetryAction can reach the activity through this listener.
	 */
	final AddressManagerActivity activity;

	AddressPageErrorListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.showNoNetworkView(new AddressPageRetryAction(this));
	}
}
