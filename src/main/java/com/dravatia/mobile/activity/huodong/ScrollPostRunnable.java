/*
 * Run through listView.post after showDetail binds the list; it hands the scroll-to-top step to
 * ScrollRunnable on the UI thread.
 */
package com.dravatia.mobile.activity.huodong;

class ScrollPostRunnable implements Runnable {
	
	final HuoDongActivity activity;
	ScrollPostRunnable(HuoDongActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ScrollRunnable(this));
	}
}
