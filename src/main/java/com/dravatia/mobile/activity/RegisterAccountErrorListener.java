/*
 * Handles a failed registration request: dismisses the loading indicator, then lets
 * RegisterActivity.handleVolleyError report the error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterAccountErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterAccountErrorListener(final RegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.handleVolleyError(error);
    }
}
