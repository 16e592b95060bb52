package com.dravatia.mobile.activity;

/**
 * Waits a moment, then asks for the server time again (action 1).
 */
class RetryTask extends Thread {

	final RetryOnErrorListener listener;

	RetryTask(RetryOnErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		listener.activity.handleDialogAction(1);
	}
}
