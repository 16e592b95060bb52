/*
 * Confirm button of the dining-time retry dialog. It reaches the activity through the parent
 * listener and reloads transmit dates for the originally requested time.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final DiningTimeErrorListener parent;
	private final String time;

	RetryClickListener(DiningTimeErrorListener diningTimeErrorListener, String transmitTime) {
		this.parent = diningTimeErrorListener;
		this.time = transmitTime;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.loadTransmitDates(time);
	}
}
