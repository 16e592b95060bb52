/*
 * Completion callback for edits started by UserInfoFieldClickListener: on a true result it shows a
 * toast, dismisses the popup and calls onResume, and a false result does nothing.
 */
package com.dravatia.mobile.activity;

class UserInfoFieldCallback implements BoolCallback {

    UserInfoFieldCallback(UserInfoFieldClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            owner.activity.showToast("\u4fee\u6539\u6210\u529f!");
            owner.activity.popupWindow.dismiss();
            owner.activity.onResume();
        }
    }

    final UserInfoFieldClickListener owner;
}
