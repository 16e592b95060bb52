/*
 * Tap handler for one profile popup row, with the row fixed by the index passed in. For rows other
 * than 0 it calls pickPhoto, where UserInfoEditClickListener calls capturePhoto.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Row 0 saves the trimmed text as the sex value. Any other row calls pickPhoto.
 */
class UserInfoFieldClickListener implements android.view.View.OnClickListener {

    /**
     * textview is read only when the row index is 0; other rows ignore it.
     */
    UserInfoFieldClickListener(UserInfoModifyActivity activity, int i, TextView textview)
    {
        this.activity = activity;
        position = i;
        textView = textview;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            activity.sex = textView.getText().toString().trim();
            activity.editUserInfo(new UserInfoFieldCallback(this));
        } else {
            activity.pickPhoto();
        }
    }

    final UserInfoModifyActivity activity;
    private final int position;
    private final TextView textView;
}
