/*
 * Handles a failed store search by showing the no-network view with a retry action that dismisses
 * the loading indicator and runs loadStores again.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoresListErrorListener implements Response.ErrorListener {

	final HotPotDishStoresListActivity activity;

	StoresListErrorListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.showNoNetworkView(new StoresListRetryCallback(this));
	}
}
