/*
 * Runs on the UI thread to scroll the order form's ScrollView fully to the bottom, reaching it
 * through the thread and its listener.
 */
package com.dravatia.mobile.activity;

import android.widget.ScrollView;

class ScrollRunnable implements Runnable {

	final ScrollThread thread;

	ScrollRunnable(ScrollThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public void run() {
		thread.listener.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
