/*
 * Volley error listener for loading an order. It hides the loading indicator and shows a dialog
 * asking whether to reload. The dialog's left button closes the activity, and its right button
 * retries the load with the same order number.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravatia.mobile.view.CommonDialogBuilder;

class OrderLoadErrorListener implements Response.ErrorListener {
	final OrderDetailActivity activity;
	private final String orderNumber;

	OrderLoadErrorListener(OrderDetailActivity activity, String orderNumber) {
		this.activity = activity;
		this.orderNumber = orderNumber;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		new CommonDialogBuilder(activity)
				.setMessage("加载失败,是否重新加载?")
				.setLeftButton("取消", new FinishActivityListener(this))
				.setRightButton("确定", new RetryLoadListener(this, orderNumber))
				.create().show();
	}
}
