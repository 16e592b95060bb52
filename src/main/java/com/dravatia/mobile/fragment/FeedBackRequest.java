/*
 * Volley string request that submits user feedback as form parameters: the feedback content, the
 * phone number and the app id from UrlJni.getAppid(). The map is then passed through
 * CommonUtils.signParams, and its result is what Volley sends.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class FeedBackRequest extends StringRequest {
	FeedBackRequest(FeedBackFragment fragment, int method, String url, Listener<String> listener, ErrorListener errorListener, String content,
			String telphone) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
		this.content = content;
		this.telphone = telphone;
	}

	final FeedBackFragment fragment;
	private final String content;
	private final String telphone;

	@Override
	protected Map<String, String> getParams() {
		// Volley calls getParams when it builds the request body; the keys are the server's field
		// names, so renaming any of them changes what the server receives.
		Map<String, String> params = new StringParams().addParam("Content", content).addParam("Telphone", telphone)
				.addParam("DataSource", UrlJni.getAppid());

		return CommonUtils.signParams(params);
	}
}
