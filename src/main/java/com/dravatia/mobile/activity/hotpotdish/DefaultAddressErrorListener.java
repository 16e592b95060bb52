/*
 * Handles a failed default-address request by showing the no-network view with a retry action that
 * repeats the address check on the store list activity.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DefaultAddressErrorListener implements Response.ErrorListener {

	final HotPotDishStoresListActivity activity;

	DefaultAddressErrorListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.showNoNetworkView(new DefaultAddressRetryCallback(this));
	}
}
