/*
 * When a value change arrives and pendingRefresh is false, rebuilds hourWheel from transmitDates
 * for the new value.
 */
package com.dravatia.mobile.activity;

import com.wheel.widget.WheelView;

class WheelChangeListener implements com.wheel.widget.b {
	final OrderConfirmActivity activity;

	WheelChangeListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void a(WheelView oldWheel, int oldValue, int newValue) {
		if (!activity.pendingRefresh) {
			activity.setupTimeWheel(activity.hourWheel, activity.transmitDates, newValue);
		}
	}
}
