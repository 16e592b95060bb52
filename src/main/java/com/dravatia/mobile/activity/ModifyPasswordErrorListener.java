/*
 * Volley error handler for the password change request: it hides the loading indicator and hands
 * the error to the activity's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ModifyPasswordErrorListener implements Response.ErrorListener {
    final PasswordModifyActivity activity;

    ModifyPasswordErrorListener(final PasswordModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.handleVolleyError(error);
    }
}
