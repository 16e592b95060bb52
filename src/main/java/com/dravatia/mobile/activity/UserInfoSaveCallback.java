/*
 * Completion callback that, on a true result, shows a toast, closes the popup if one is showing
 * and calls onResume; a false result does nothing.
 */
package com.dravatia.mobile.activity;

class UserInfoSaveCallback implements BoolCallback {

    UserInfoSaveCallback(UserInfoModifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {

        if (result)
        {
            activity.showToast("\u4FEE\u6539\u6210\u529F\uFF01");
            // The guard lets this run when no popup exists or it is already closed.
            if (activity.popupWindow != null && activity.popupWindow.isShowing())
                activity.popupWindow.dismiss();
            activity.onResume();
        }
    }

    final UserInfoModifyActivity activity;
}
