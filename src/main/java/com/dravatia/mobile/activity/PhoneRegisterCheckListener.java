/*
 * Reads the phone registration check, hiding the loading indicator first in every case. A
 * registered number moves on to requesting the identify code. An unregistered one shows a toast,
 * and a bad status shows the server's error message.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.PhoneRegisterCheckRep;

class PhoneRegisterCheckListener implements Response.Listener<String> {
    final PasswordResetActivity activity;

    PhoneRegisterCheckListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        activity.dismissLoading();
        BaseModel<PhoneRegisterCheckRep> baseModel = BaseModel.fromJson(result,
                PhoneRegisterCheckRep.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            if (baseModel.getData().isIsSuccess()) {
                activity.requestIdentifyCode();
            } else {
                activity.showToast("您的输入的手机号未注册");
            }
        } else {
            // Unlike the other listeners, the error message is passed as is, without appending "",
            // so a null message reaches showToast unchanged.
            activity.showToast(baseModel.getErrorMsg());
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
