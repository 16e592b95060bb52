/*
 * Registration request that builds its form from the user name, password and phone number given at
 * construction. It adds the app id and signs the whole set.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class RegisterRequest extends StringRequest {

	final OrderConfirmActivity activity;
	private final String username;
	private final String password;
	private final String tel;

	RegisterRequest(OrderConfirmActivity orderConfirmActivity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener,
			String username, String password, String tel) {
		super(method, url, stringListener, errorListener);
		this.activity = orderConfirmActivity;
		this.username = username;
		this.password = password;
		this.tel = tel;
	}

	@Override
	protected Map<String, String> getParams() {
		StringParams params = new StringParams();
		// The password is sent only in DES-encrypted form, using the key from UrlJni, and the app
		// id fills DataSource. Encryption and signing rerun on every getParams call.
		params.addParam("UserName", username).addParam("Password", new DesCipher(UrlJni.getEncryptKey()).encrypt(password)).addParam("Tel", tel).addParam("DataSource", UrlJni.getAppid());
		return CommonUtils.signParams(params);
	}

}
