/*
 * Sends a Volley string request whose form body is the given StringParams passed through
 * CommonUtils.signParams. Signing happens in getParams, when Volley builds the body, not when the
 * request is constructed.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class AppointmentPostRequest extends StringRequest {
	final HotPotAppointmentActivity activity;
	private final StringParams params;

	AppointmentPostRequest(HotPotAppointmentActivity activity, int method, String url, Listener<String> listener, ErrorListener errorListener,
			StringParams params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {
		return CommonUtils.signParams(params);
	}
}
