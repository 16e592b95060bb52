package com.dravatia.mobile.fragment;

import com.dravatia.mobile.activity.RetryTask;

/**
 * Waits two seconds, then asks for the server time again.
 */
class ServerTimeRetryThread extends RetryTask {

	private final ServerTimeErrorListener listener;

	ServerTimeRetryThread(ServerTimeErrorListener listener) {
		super(2000);
		this.listener = listener;
	}

	@Override
	protected void afterDelay() {
		listener.fragment.requestServerTime();
	}
}
