/*
 * Volley error handler for the phone registration check on the password reset screen: it hides the
 * loading indicator and hands the error to handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PhoneRegisterCheckErrorListener implements Response.ErrorListener {
    final PasswordResetActivity activity;

    PhoneRegisterCheckErrorListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.handleVolleyError(error);
    }
}
