/*
 * Handles the order detail response. It hides the loading indicator first, before any parsing or
 * status check. On a good status it stores the parsed OrderInfo on the activity and binds it to
 * the views; otherwise it shows the server error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OrderInfo;

class OrderDetailResponseListener implements Response.Listener<String> {
	final OrderDetailActivity activity;

	OrderDetailResponseListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleOrderDetail(response);
	}

	public void handleOrderDetail(String orderRes) {
		activity.dismissLoading();
		BaseModel<OrderInfo> orderRep = BaseModel.fromJson(orderRes,
				OrderInfo.class);
		if (activity.handleDialogAction(orderRep.getStatus())) {
			activity.order = ((OrderInfo) orderRep.getData());
			activity.bindOrder(activity.order);
		} else {
			activity.showToast(orderRep.getErrorMsg() + "");
		}
	}
}
