/*
 * Password change POST whose form fields come from getParams. Both passwords are encrypted with
 * DesCipher using the key from UrlJni. The phone and user name are read from the current user in
 * MyApplication, and the map goes through CommonUtils.signParams before Volley sends it.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class ModifyPasswordRequest extends StringRequest {
    final PasswordModifyActivity activity;
    private final String oldPassword;
    private final String newPassword;

    ModifyPasswordRequest(final PasswordModifyActivity activity, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener,
            String oldPassword, String newPassword) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected Map<String, String> getParams() {
        DesCipher desCipher = new DesCipher(UrlJni.getEncryptKey());
        // Volley calls getParams when it builds the body, so getUser() must return a user by then;
        // each password gets a fresh DesCipher from the same key, while Tel and UserName go in
        // plain.
        return CommonUtils
                .signParams(new StringParams()
                        .addParam("OldPassword", new DesCipher(UrlJni.getEncryptKey())
                                .encrypt(oldPassword))
                        .addParam("Tel", MyApplication.getInstance().getUser().getTel())
                        .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
                        .addParam("NewPassword",
                                new DesCipher(UrlJni.getEncryptKey()).encrypt(newPassword)));
    }
}
