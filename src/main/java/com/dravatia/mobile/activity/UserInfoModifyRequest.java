/*
 * Volley string request that posts profile changes; the method, URL and callbacks go straight to
 * StringRequest, and only the body fields are customised.
 */
package com.dravatia.mobile.activity;

import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class UserInfoModifyRequest extends StringRequest {
	private final StringParams params;
	private final UserInfoModifyActivity activity;

	UserInfoModifyRequest(
			UserInfoModifyActivity activity,
			int my_method,
			String url,
			com.android.volley.Response.Listener<String> listener, 
			com.android.volley.Response.ErrorListener errorListener,
			StringParams params) {
		super(my_method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}
	
	/**
	 * Volley calls getParams when encoding a POST or PUT body, so the stored StringParams are
	 * signed through CommonUtils.signParams at that point.
	 */
	@Override
	protected Map<String, String> getParams() {
		return CommonUtils.signParams(params);
	}
}
