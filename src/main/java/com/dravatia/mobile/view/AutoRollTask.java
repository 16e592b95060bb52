/*
 * Sends an empty message to the pager's handler, whose handleMessage advances the banner, but only
 * while banners exist.
 */
package com.dravatia.mobile.view;

import android.os.Message;

class AutoRollTask implements Runnable {
	final RollPicViewPager pager;
	AutoRollTask(RollPicViewPager pager) {
		this.pager = pager;
	}
	public void run() {
		if(pager.banners.size() > 0) {
			Message msg = pager.handler.obtainMessage();
			msg.sendToTarget();
		}
	}
}
