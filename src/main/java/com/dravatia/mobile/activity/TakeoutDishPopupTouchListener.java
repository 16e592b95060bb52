/*
 * Any touch on the attached view dismisses the cart popup. Returning false lets the touch reach
 * normal handling as well.
 */
package com.dravatia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

class TakeoutDishPopupTouchListener implements View.OnTouchListener {
    final TakeoutDishActivity activity;

    TakeoutDishPopupTouchListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.cartPopup.dismiss();
        return false;
    }
}
