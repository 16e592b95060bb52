/*
 * Dismisses the activity's popup window on any touch of the view it is attached to.
 */
package com.dravatia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements android.view.View.OnTouchListener {

    DismissOnTouchListener(UserInfoModifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.popupWindow.dismiss();
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }

    final UserInfoModifyActivity activity;
}
