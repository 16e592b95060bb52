package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Keeps the two request arguments, so a retry from the no-network view calls loadDishes with
 * the same values.
 */
class TakeoutDishErrorListener implements Response.ErrorListener {

    private final String firstValue;

    private final String secondValue;

    final TakeoutDishActivity activity;

    TakeoutDishErrorListener(TakeoutDishActivity activity, String firstValue, String secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showNoNetworkView(new TakeoutDishRetryCallback(this, firstValue, secondValue));
    }
}
