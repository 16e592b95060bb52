/*
 * On a failed search request, it shows the no-network view with a retry action that resets the
 * refresh state and searches again.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoreSearchErrorListener implements Response.ErrorListener {
    final StoreSearchActivity activity;

    StoreSearchErrorListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNoNetworkView(new StoreSearchRetryCallback(this));
    }
}
