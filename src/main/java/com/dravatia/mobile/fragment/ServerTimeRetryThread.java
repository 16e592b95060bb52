package com.dravatia.mobile.fragment;

/**
 * Waits a moment, then asks for the server time again.
 */
class ServerTimeRetryThread extends Thread {

	final ServerTimeErrorListener listener;

	ServerTimeRetryThread(ServerTimeErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		listener.fragment.requestServerTime();
	}
}
