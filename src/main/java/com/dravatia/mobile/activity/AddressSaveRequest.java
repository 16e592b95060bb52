/*
 * Volley string request that saves an address; the method, URL and callbacks go straight to
 * StringRequest, and only the posted fields are customised.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class AddressSaveRequest extends StringRequest {
	private final StringParams params;
	private final AddressModifyOrNewActivity activity;

	AddressSaveRequest(AddressModifyOrNewActivity activity, int my_method, String url,
			Listener<String> listener, ErrorListener errorListener,
			StringParams params) {
		super(my_method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}
	
	/**
	 * Volley reads getParams when encoding a POST or PUT body, so the stored StringParams are
	 * signed through CommonUtils.signParams at that moment.
	 */
	@Override
	protected Map<String, String> getParams() {
		return CommonUtils.signParams(params);
	}
}
