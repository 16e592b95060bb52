/*
 * Volley error handler for the registration identify code request: it cancels the countdown and
 * resets the get-code button so the user can ask again, then reports the error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterIdentifyCodeErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterIdentifyCodeErrorListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.countDownTimer.cancel();
        activity.resetGetCodeButton();
        activity.handleVolleyError(error);
    }
}
