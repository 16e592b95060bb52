/*
 * Handles the WeChat prepay response. It hides the loading indicator. On a good status it attaches
 * the parsed prepay data to the committed order response and starts the WeChat payment with it;
 * otherwise it shows the error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OrderCommitRep;

class WxPrePayListener implements Response.Listener<String> {
	final OrderFinishActivity activity;
	private final OrderCommitRep rep;

	WxPrePayListener(OrderFinishActivity activity, OrderCommitRep rep) {
		this.activity = activity;
		this.rep = rep;
	}

	@Override
	public void onResponse(String response) {
		handleWxPrePay(response);
	}

	public void handleWxPrePay(String response) {
		activity.dismissLoading();
		BaseModel<OrderCommitRep.WXPrePay> prepayRes = BaseModel.fromJson(response,
				OrderCommitRep.WXPrePay.class);
		if (activity.handleDialogAction(prepayRes.getStatus())) {
			// The same rep object is changed in place, so the payment step reads the prepay fields
			// from the object it receives.
			rep.setWXPrePay((OrderCommitRep.WXPrePay) prepayRes.getData());
			activity.payWithWeChat(rep);
		} else {
			activity.showToast(prepayRes.getErrorMsg() + "");
		}
	}
}
