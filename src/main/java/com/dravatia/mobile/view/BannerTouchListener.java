/*
 * Handles touches on one banner page: pressing pauses auto-roll, a release within 300 ms reports a
 * click for this page's position, and release or cancel restarts auto-roll.
 */
package com.dravatia.mobile.view;

import android.view.MotionEvent;
import android.view.View;

import java.util.Date;

class BannerTouchListener implements View.OnTouchListener {
	
	final RollPicPagerAdapter adapter;
	private final int position;
	
	BannerTouchListener(RollPicPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	private long downTime,upTime;
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Drops every pending callback and message on the pager's handler, so no roll fires
			// while the finger is down.
			adapter.pager.handler.removeCallbacksAndMessages(null);
			downTime=0;
			downTime=new Date().getTime();
			break;
		case MotionEvent.ACTION_UP:
			upTime=new Date().getTime();
			if(upTime-downTime<300){
				if(adapter.pager.pageListener!=null){
					adapter.pager.pageListener.onBannerClick(position);
				}
			}
		// ACTION_UP has no break, so it falls through here and both release and cancel restart
		// rolling.
		case MotionEvent.ACTION_CANCEL:
			adapter.pager.startAutoRoll();
			break;

		default:
			break;
		}

		// Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
		return true;
	}
}
