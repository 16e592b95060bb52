/*
 * Scrolls the activity's scroll view back to the top, reaching the activity through the runnable
 * that posted it.
 */
package com.dravatia.mobile.activity.huodong;

class ScrollRunnable implements Runnable {
	
	final ScrollPostRunnable runner;

	ScrollRunnable(ScrollPostRunnable runner){
		this.runner = runner;
	}
	
	@Override
	public void run() {
		runner.activity.scrollView.scrollTo(0, 0);
	}
}
