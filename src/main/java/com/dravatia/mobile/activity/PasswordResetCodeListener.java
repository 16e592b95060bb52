/*
 * Parses the reply to a code request. A good status with the success flag set decrypts the message
 * with the DES key and stores it in checkedPhone for the later code check. A false flag or a bad
 * status cancels the countdown, resets the button and shows the message as a toast.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IdentifyCodeResInfo;
import com.dravatia.mobile.util.DesCipher;

class PasswordResetCodeListener implements Response.Listener<String> {

    final PasswordResetActivity activity;

    PasswordResetCodeListener(final PasswordResetActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        BaseModel<IdentifyCodeResInfo> baseModel = BaseModel.fromJson(result,
                IdentifyCodeResInfo.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            if (!baseModel.getData().isIsSuccess()) {
                activity.countDownTimer.cancel();
                activity.resetGetCodeButton();
                // Appending "" turns a null message into the text null instead of passing null to
                // showToast.
                activity.showToast(baseModel.getData().getMessage() + "");
            } else {
                DesCipher desCipher = new DesCipher(UrlJni.getEncryptKey());
                // On success the message carries the encrypted code, not text for display.
                activity.checkedPhone = desCipher.decrypt(baseModel.getData().getMessage());
            }
        } else {
            activity.countDownTimer.cancel();
            activity.resetGetCodeButton();
            activity.showToast(baseModel.getErrorMsg() + "");
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
