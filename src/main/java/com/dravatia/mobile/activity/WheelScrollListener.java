/*
 * Method a sets pendingRefresh so WheelChangeListener skips its rebuild. Method b clears it and
 * rebuilds hourWheel once for the value of dayWheel.e().
 */
package com.dravatia.mobile.activity;

import com.wheel.widget.WheelView;

class WheelScrollListener implements com.wheel.widget.d {
	final OrderConfirmActivity activity;

	WheelScrollListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void a(WheelView wheel) {
		activity.pendingRefresh = true;
	}

	@Override
	public void b(WheelView wheel) {
		activity.pendingRefresh = false;
		activity.setupTimeWheel(activity.hourWheel, activity.transmitDates, activity.dayWheel.e());
	}
}
