/*
 * Start button handler for the guide's last page: it opens MainActivity with no arguments, then
 * finishes the guide so it leaves the back stack.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

	final GuidePageChangeListener pageListener;

	GuideStartClickListener(GuidePageChangeListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void onClick(View v) {
		pageListener.activity.openActivity(MainActivity.class, null);
		pageListener.activity.finish();
	}
}
