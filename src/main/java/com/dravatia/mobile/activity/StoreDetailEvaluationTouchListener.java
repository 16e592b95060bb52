/*
 * Touch handler that opens the store's evaluation list when a finger lifts. It passes the store id
 * as text under "StoreId".
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

class StoreDetailEvaluationTouchListener implements View.OnTouchListener {
    final StoreDetailActivity activity;

    StoreDetailEvaluationTouchListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Bundle extras = new Bundle();
            // Concatenating with "" turns the id into a string, so 42 is sent as "42".
            extras.putString("StoreId", activity.store.getId() + "");
            activity.openActivity(StoreEvalutionListActivity.class, extras);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
