/*
 * Background thread whose only job is to post a ScrollRunnable to the UI thread of the listener's
 * activity.
 */
package com.dravatia.mobile.activity;

class ScrollThread extends Thread {

	final OrderConfirmCheckedListener listener;

	ScrollThread(OrderConfirmCheckedListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.runOnUiThread(new ScrollRunnable(this));
	}

}
