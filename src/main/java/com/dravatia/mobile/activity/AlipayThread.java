/*
 * Runs a payment call from the Alipay SDK on a background thread, passing it the activity and its
 * handler, then posts the returned String to that handler as a message whose what is 1.
 */
package com.dravatia.mobile.activity;

import android.os.Message;

class AlipayThread extends Thread {
	final OrderFinishActivity activity;
	private final String payInfo;

	AlipayThread(OrderFinishActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		String result = new com.alipay.android.app.sdk.a_2(activity,
				activity.handler).a(payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
