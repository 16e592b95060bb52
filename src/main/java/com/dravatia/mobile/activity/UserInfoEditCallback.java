/*
 * Completion callback for edits started by UserInfoEditClickListener: on a true result it shows a
 * toast, dismisses the popup and calls onResume, and a false result does nothing.
 */
package com.dravatia.mobile.activity;

class UserInfoEditCallback implements BoolCallback {

    UserInfoEditCallback(UserInfoEditClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean result) {
        if (result)
        {
        owner.activity.showToast("\u4FEE\u6539\u6210\u529F!");
        owner.activity.popupWindow.dismiss();
            owner.activity.onResume();
        }
    }

    final UserInfoEditClickListener owner;
}
