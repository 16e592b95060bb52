/*
 * Click handler that dismisses the activity's popup window, reading the field at click time.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class PopupCancelListener implements android.view.View.OnClickListener {

    PopupCancelListener(UserInfoModifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }

    final UserInfoModifyActivity activity;
}
