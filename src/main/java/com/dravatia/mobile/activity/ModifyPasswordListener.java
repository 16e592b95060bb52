/*
 * Parses the password change response and reports it: an ok status with isIsSuccess toasts success
 * and closes the screen, while anything else toasts a message and leaves the screen open.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ModifyPasswordRep;

class ModifyPasswordListener implements Response.Listener<String> {
    final PasswordModifyActivity activity;

    ModifyPasswordListener(final PasswordModifyActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        activity.dismissLoading();
        BaseModel<ModifyPasswordRep> baseModel = BaseModel.fromJson(result,
                ModifyPasswordRep.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            // An ok status can still carry a rejected change, whose reason comes back in
            // getMessage().
            if (baseModel.getData().isIsSuccess()) {
                activity.showToast("修改成功");
                activity.finish();
            } else {
                activity.showToast("" + baseModel.getData().getMessage());
            }
        } else {
            // Appending "" turns a null error message into the text "null" rather than passing
            // null to showToast.
            activity.showToast(baseModel.getErrorMsg() + "");
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
