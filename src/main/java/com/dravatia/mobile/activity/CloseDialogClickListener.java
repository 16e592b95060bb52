/*
 * Dismisses the activity's nickname dialog when clicked, reading nicknameDialog at click time
 * rather than capturing it at construction.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class CloseDialogClickListener implements android.view.View.OnClickListener {

    CloseDialogClickListener(UserInfoModifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nicknameDialog.dismiss();
    }

    final UserInfoModifyActivity activity;
}
