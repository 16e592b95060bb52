package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderCommitErrorListener2 implements Response.ErrorListener {
	final OrderFinishActivity activity;

	OrderCommitErrorListener2(OrderFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
