package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network error shows the no-network view; its retry action starts again from
 * loadStoreInfo.
 */
class StoreDetailErrorListener implements Response.ErrorListener {

    final StoreDetailActivity activity;

    StoreDetailErrorListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNoNetworkView(new StoreDetailRetryCallback(this));
    }
}
