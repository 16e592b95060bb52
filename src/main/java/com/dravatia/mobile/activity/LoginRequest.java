/*
 * Builds the login form for Volley. It holds the user name, the password encrypted by DesCipher
 * with the key from UrlJni, and the push client id when one exists, all signed by
 * CommonUtils.signParams.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.igexin.sdk.PushManager;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class LoginRequest extends StringRequest {

	final LoginActivity activity;

	private final String username;

	private final String password;

	LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String password) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.username = username;
		this.password = password;
	}

	@Override
	protected Map<String, String> getParams() {
		StringParams params = new StringParams();
		DesCipher des = new DesCipher(UrlJni.getEncryptKey());
		params.addParam("UserName", this.username)
				.addParam("Password", des.encrypt(this.password));
		// AppClientId is added only when PushManager returns a non-empty client id for the
		// application context.
		if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(activity.getApplicationContext()))) {
			params.addParam("AppClientId", PushManager.getInstance().getClientid(activity.getApplicationContext()));
		}
		return CommonUtils.signParams(params);
	}
}
