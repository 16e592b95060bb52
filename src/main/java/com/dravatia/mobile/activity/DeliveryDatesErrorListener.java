/*
 * Volley error handler for the delivery dates request: it hides the loading indicator first, then
 * offers the retry dialog instead of closing the screen.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeliveryDatesErrorListener implements Response.ErrorListener {
    final PopupWindowDatePickerActivity activity;

    DeliveryDatesErrorListener(final PopupWindowDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.showDatesRetryDialog();
    }
}
