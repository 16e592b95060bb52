/*
 * Handles the password reset response: an ok status toasts success, sets RESULT_OK and closes the
 * screen, and anything else toasts the server error and keeps it open. Unlike the password change
 * flow, an ok status alone counts as success and isIsSuccess is not checked.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ModifyPasswordRep;

class ResetPasswordListener implements Response.Listener<String> {

    final PasswordResetActivity activity;

    ResetPasswordListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        activity.dismissLoading();
        BaseModel<ModifyPasswordRep> baseModel = BaseModel.fromJson(result,
                ModifyPasswordRep.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            activity.showToast("重置成功");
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
