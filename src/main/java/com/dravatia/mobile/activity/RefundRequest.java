/*
 * Volley string request that submits an order refund; it holds the order number and the reason
 * until Volley asks for the parameters.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class RefundRequest extends StringRequest {
	final OrderDetailActivity activity;
	private final String orderNumber;
	private final String reason;

	RefundRequest(OrderDetailActivity activity, int method, String url,
			Response.Listener<String> listener,
			Response.ErrorListener errorListener, String orderNumber,
			String reason) {
		super(method, url, listener, errorListener);
		this.activity = activity;
		this.orderNumber = orderNumber;
		this.reason = reason;
	}

	/**
	 * Builds three form fields: the order number, the refund reason, and the logged-in user's
	 * name, which is read from the application at send time. It then signs them with
	 * CommonUtils.signParams. A logged-in user is required, because the result of getUser() is
	 * dereferenced.
	 */
	@Override
	protected Map<String, String> getParams() {
		StringParams params = new StringParams()
				.addParam("OrderNumber", this.orderNumber);
		return CommonUtils.signParams(params.addParam("RefundReason", this.reason)
				.addParam("UserName",
						MyApplication.getInstance().getUser().getUserName()));
	}
}
