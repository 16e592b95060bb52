/*
 * Sends a Volley string request tied to HotPotAppointmentDetailActivity, supplying as form
 * parameters the result of CommonUtils.signParams on the stored StringParams.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class AppointmentParamsRequest extends StringRequest {

	final HotPotAppointmentDetailActivity activity;
	private final StringParams params;
	
	AppointmentParamsRequest(HotPotAppointmentDetailActivity activity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, StringParams params) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.params = params;
	}
	
	@Override
	protected Map<String, String> getParams() {
		// The signed map is produced anew on every call, so params is read at body-building time,
		// not when the request was constructed.
		return CommonUtils.signParams(params);
	}

}
