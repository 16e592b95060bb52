/*
 * Sends a Volley string request for HotPotAppointmentDetailActivity whose form parameters are the
 * given StringParams passed through CommonUtils.signParams when Volley asks for the body.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class AppointmentDetailParamsRequest extends StringRequest {

	final HotPotAppointmentDetailActivity activity;
	private final StringParams params;
	
	AppointmentDetailParamsRequest(HotPotAppointmentDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, StringParams params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}
	
	@Override
	protected Map<String, String> getParams() {
		// Signing happens on every getParams call rather than once at construction, so the map
		// reflects params as they stand when Volley builds the body.
		return CommonUtils.signParams(params);
	}

}
