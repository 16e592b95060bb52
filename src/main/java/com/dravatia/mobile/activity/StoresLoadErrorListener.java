/*
 * When a stores load fails, it hides the loading indicator and calls checkLogin with null, the
 * same call StoresResponseListener makes on a rejected status.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoresLoadErrorListener implements Response.ErrorListener {

    StoresLoadErrorListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        this.activity.dismissLoading();
        this.activity.checkLogin(null);
    }

    final TakeoutStoresListActivity activity;
}
