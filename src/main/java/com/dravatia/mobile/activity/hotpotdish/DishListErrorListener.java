/*
 * Handles a failed dish request by showing the no-network view with a retry action that dismisses
 * the loading indicator and calls loadDishes again.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DishListErrorListener implements Response.ErrorListener {

	final HotPotDishStoreDetailActivity activity;

	DishListErrorListener(HotPotDishStoreDetailActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		this.activity.showNoNetworkView(new DishListRetryCallback(this));
	}
}
