/*
 * String request that sends a prepared StringParams set, signed through CommonUtils.signParams,
 * and routes the reply to the given listeners.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class ParamsRequest extends StringRequest {

	final OrderConfirmActivity activity;
	private final StringParams params;

	ParamsRequest(OrderConfirmActivity orderConfirmActivity, int method, String url, Response.Listener<String> stringListener, Response.ErrorListener errorListener, StringParams params) {
		super(method, url, stringListener, errorListener);
		this.activity = orderConfirmActivity;
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley calls getParams while building a POST or PUT body, so the set is signed each time
		// a body is built.
		return CommonUtils.signParams(params);
	}

}
