/*
 * Handles taps on one row of the profile popup, with the row fixed by the index given at
 * construction. Saving the sex value passes completion to UserInfoEditCallback.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Row 0 saves the trimmed text as the sex value. Any other row calls capturePhoto.
 */
class UserInfoEditClickListener implements android.view.View.OnClickListener {

    /**
     * i fixes the row's behavior for the listener's lifetime, and textview is read only when that
     * row is 0.
     */
    UserInfoEditClickListener(UserInfoModifyActivity activity, int i, TextView textview)
    {
        this.activity = activity;
        position = i;
        textView = textview;
    }

    @Override
    public void onClick(View v) {
        if (position == 0)
        {
            activity.sex = textView.getText().toString().trim();
            activity.editUserInfo(new UserInfoEditCallback(this));
        } else
        {
            activity.capturePhoto();
        }
    }

    final UserInfoModifyActivity activity;
    private final int position;
    private final TextView textView;
}
