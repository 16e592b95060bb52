package com.dravatia.mobile.activity;

/**
 * Waits two seconds, then asks for the server time again (action 1). The app's other delayed
 * threads build on it with their own wait and action.
 */
public class RetryTask extends Thread {

	private final long delay;
	private RetryOnErrorListener listener;

	RetryTask(RetryOnErrorListener listener) {
		this(2000);
		this.listener = listener;
	}

	protected RetryTask(long delay) {
		this.delay = delay;
	}

	@Override
	public void run() {
		try {
			sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		afterDelay();
	}

	protected void afterDelay() {
		listener.activity.handleDialogAction(1);
	}
}
