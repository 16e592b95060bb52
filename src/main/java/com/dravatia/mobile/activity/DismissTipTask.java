package com.dravatia.mobile.activity;

/**
 * Leaves the diner-count tip up for two seconds, then dismisses it on the UI thread.
 */
class DismissTipTask extends RetryTask {

	final TakeoutDishActivity activity;

	DismissTipTask(TakeoutDishActivity activity) {
		super(2000);
		this.activity = activity;
	}

	@Override
	protected void afterDelay() {
		activity.runOnUiThread(new PopupDismissTask(this));
	}
}
