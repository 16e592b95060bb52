/*
 * POST request for registering an account. Its body is built when Volley asks for params: the
 * activity's phone is sent as both UserName and Tel, the password field is DES-encrypted with the
 * app key, DataSource carries the app id, and the map is signed by CommonUtils.signParams.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class RegisterAccountRequest extends StringRequest {
    final RegisterActivity activity;

    RegisterAccountRequest(final RegisterActivity activity, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // getParams runs when the request is sent, so the phone and password are read at that
        // moment, not when the request is built.
        final DesCipher desCipher = new DesCipher(UrlJni.getEncryptKey());
        return CommonUtils.signParams(new StringParams()
                .addParam("UserName", activity.phone)
                .addParam("Password", desCipher.encrypt(activity.passwordEdit.getInputText()))
                .addParam("Tel", activity.phone)
                .addParam("DataSource", UrlJni.getAppid()));
    }
}
