/*
 * Handles the registration response. On an ok status it makes the returned User the application's
 * current user, marks the app logged in through AppPrefs, sets RESULT_OK and finishes. Otherwise
 * it toasts the server message and leaves the form open.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.util.AppPrefs;

class RegisterListener implements Response.Listener<String> {
    final RegisterActivity activity;

    RegisterListener(final RegisterActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        activity.dismissLoading();
        BaseModel<User> baseModel = BaseModel.fromJson(result, User.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            activity.showToast("注册成功");
            // The user is stored and the login flag set before the result is set and the screen
            // finishes, so both are in place when the screen closes.
            MyApplication.getInstance().setUser(baseModel.getData());
            AppPrefs.setLoggedIn(activity.getApplicationContext(), true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(baseModel.getErrorMsg() + "");
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
