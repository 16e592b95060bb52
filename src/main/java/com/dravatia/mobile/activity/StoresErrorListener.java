/*
 * When a request fails, it shows the no-network view, whose retry calls loadDefaultAddress through
 * StoresErrorRetryCallback; it does not dismiss loading.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoresErrorListener implements Response.ErrorListener {

    StoresErrorListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNoNetworkView(new StoresErrorRetryCallback(this));
    }

    final TakeoutStoresListActivity activity;
}
