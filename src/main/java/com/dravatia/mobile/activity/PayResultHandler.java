/*
 * Handler for payment results. A message whose what is 1 makes the activity check whether the
 * current order is paid. A message whose what is 2 shows a short toast whose text comes from the
 * result object built from msg.obj.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PayResultHandler extends Handler {
	final OrderFinishActivity activity;

	PayResultHandler(OrderFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		com.alipay.android.a.c payResult = new com.alipay.android.a.c((String) msg.obj);
		switch (msg.what) {
		case 1:
			activity.checkOrderPaid(activity.order.getOrderNumber());
			break;

		case 2:
			Toast.makeText(activity, payResult.a(),
					0).show();
			break;
		}
	}
}
