/*
 * On a failed code request, stops the countdown and re-enables the get-code button so a retry is
 * possible at once, then reports the error through handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PasswordResetCodeErrorListener implements Response.ErrorListener {
    final PasswordResetActivity activity;

    PasswordResetCodeErrorListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.countDownTimer.cancel();
        activity.resetGetCodeButton();
        activity.handleVolleyError(error);
    }
}
