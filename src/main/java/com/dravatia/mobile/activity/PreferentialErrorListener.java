/*
 * When loading the online-payment discount fails, hides the loading indicator and asks whether to
 * try again, with cancel and confirm buttons.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravatia.mobile.view.CommonDialogBuilder;

/**
 * 获取在线支付优惠失败后提示再次获取
 */
class PreferentialErrorListener implements Response.ErrorListener {

	final OrderConfirmActivity activity;
	/**
	 * Requested time, handed to the confirm button's listener.
	 */
	private final String time;

	PreferentialErrorListener(OrderConfirmActivity orderConfirmActivity, String transmitTime) {
		this.activity = orderConfirmActivity;
		this.time = transmitTime;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		new CommonDialogBuilder(activity).setMessage("获取在线支付优惠失败，是否再次获取？").setLeftButton("取消", new CancelOnClickListener(this)).setRightButton("确定", new DialogSelectListener(this, time))
				.create().show();
	}
}
