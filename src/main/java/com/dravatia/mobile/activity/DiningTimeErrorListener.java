/*
 * When loading dining times fails, asks whether to retry. The left button only cancels the dialog,
 * and the right one reloads the dates for the same requested time.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravatia.mobile.view.CommonDialogBuilder;

/**
 * 获取用餐时间失败后提示重新获取
 */
class DiningTimeErrorListener implements Response.ErrorListener {

	final OrderConfirmActivity activity;
	/**
	 * Requested time, handed to RetryClickListener so that a retry repeats the same request.
	 */
	private final String time;

	DiningTimeErrorListener(OrderConfirmActivity orderConfirmActivity, String transmitTime) {
		this.activity = orderConfirmActivity;
		this.time = transmitTime;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		new CommonDialogBuilder(activity).setMessage("获取用餐时间失败，是否重新获取?").setLeftButton("取消", new CancelClickListener(this)).setRightButton("确定", new RetryClickListener(this, time))
				.create().show();
	}
}
