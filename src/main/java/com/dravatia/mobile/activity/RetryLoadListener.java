/*
 * Dialog button listener, used as the confirm choice of the load-failure dialog, that asks the
 * activity to load the order again with the captured order number.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class RetryLoadListener implements DialogInterface.OnClickListener {
	final OrderLoadErrorListener owner;
	private final String orderNumber;

	RetryLoadListener(OrderLoadErrorListener owner, String orderNumber) {
		this.owner = owner;
		this.orderNumber = orderNumber;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.loadOrderInfo(orderNumber);
	}
}
