package com.dravatia.mobile.activity;

/**
 * Leaves the diner-count tip up for two seconds, then dismisses it on the UI thread.
 */
class DismissTipTask extends Thread {

	final TakeoutDishActivity activity;

	DismissTipTask(TakeoutDishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new PopupDismissTask(this));
	}
}
