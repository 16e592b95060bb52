/*
 * Password reset POST whose fields are read from the activity when Volley calls getParams. It
 * sends telephone as Tel, the new password from newPwdEt encrypted with DesCipher, and
 * checkedPhone as IdentifyCode, all passed through CommonUtils.signParams.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class ResetPasswordRequest extends StringRequest {
    final PasswordResetActivity activity;

    ResetPasswordRequest(final PasswordResetActivity activity, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        DesCipher desCipher = new DesCipher(UrlJni.getEncryptKey());
        // The password is trimmed before encryption, so spaces typed at either end of the field
        // are dropped.
        return CommonUtils
                .signParams(new StringParams()
                        .addParam("Tel", activity.telephone)
                        .addParam("Password",
                                desCipher.encrypt(activity.newPwdEt.getInputText().toString().trim()))
                        .addParam("IdentifyCode", activity.checkedPhone));
    }
}
