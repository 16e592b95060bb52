/*
 * On a failed evaluation request, it stops the list's refresh indicator and hides the loading
 * dialog. It then passes the Volley error to the activity's shared handler.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class StoreEvalutionListErrorListener implements Response.ErrorListener {

    final StoreEvalutionListActivity activity;

    StoreEvalutionListErrorListener(StoreEvalutionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.finishRefresh(activity.listView);
        activity.dismissLoading();
        activity.handleVolleyError(error);
    }
}
