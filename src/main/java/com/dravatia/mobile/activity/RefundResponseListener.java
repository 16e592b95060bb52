/*
 * Handles the refund response. On a good status it either shows a success toast and reports true
 * to the callback, or shows the server message and reports false. On a bad status it shows the
 * error, and the callback is not called at all.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.RefundOrderRep;

class RefundResponseListener implements Response.Listener<String> {
	final OrderDetailActivity activity;
	private final BoolCallback callback;

	RefundResponseListener(OrderDetailActivity activity, BoolCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onResponse(String response) {
		handleRefundResponse(response);
	}

	public void handleRefundResponse(String response) {
		BaseModel<RefundOrderRep> refundRep = BaseModel.fromJson(response,
				RefundOrderRep.class);
		if (activity.handleDialogAction(refundRep.getStatus())) {
			if (((RefundOrderRep) refundRep.getData()).isIsSuccess()) {
				activity.showToast("退单成功");
				this.callback.onResult(true);
			} else {
				activity.showToast(((RefundOrderRep) refundRep.getData())
						.getMessage() + "");
				this.callback.onResult(false);
			}
		} else {
			activity.showToast(refundRep.getErrorMsg() + "");
		}
	}
}
