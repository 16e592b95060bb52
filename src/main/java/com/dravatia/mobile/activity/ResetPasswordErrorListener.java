/*
 * Volley error handler for the password reset request: it hides the loading indicator and hands
 * the error to the reset screen's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResetPasswordErrorListener implements Response.ErrorListener {
    final PasswordResetActivity activity;

    ResetPasswordErrorListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.handleVolleyError(error);
    }
}
