/*
 * Each message moves the owning pager one banner forward, wrapping past the last, then calls its
 * startAutoRoll again.
 */
package com.dravatia.mobile.view;

import android.os.Handler;
import android.os.Message;

class AutoRollHandler extends Handler {
	final RollPicViewPager pager;
	
	AutoRollHandler(RollPicViewPager pager) {
		this.pager = pager;
	}
	@Override
	public void handleMessage(Message msg) {
		pager.currentPage++;
		// With 3 banners, currentPage 2 becomes 3 and 3 % 3 shows item 0.
		pager.setCurrentItem(pager.currentPage % pager.banners.size());
		pager.startAutoRoll();
	}
}
