/*
 * Volley string request for the payment call on the order-finish screen; its form parameters come
 * from a StringParams object given at construction.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class PayRequest extends StringRequest {
	final OrderFinishActivity activity;
	private final StringParams params;

	PayRequest(OrderFinishActivity activity, int method, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener, StringParams params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}

	/**
	 * Volley calls this when it builds the body of a POST or PUT request; the stored params are
	 * passed through CommonUtils.signParams before they are sent.
	 */
	@Override
	protected Map<String, String> getParams() {
		return CommonUtils.signParams(this.params);
	}
}
