package com.dravatia.mobile.activity;

/**
 * Waits out the splash animation (2.5 s), then redirects on the UI thread.
 */
class SplashDelayThread extends Thread {

	final SplashActivity owner;

	SplashDelayThread(SplashActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			sleep(2500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		owner.runOnUiThread(new SplashRedirectTask(owner));
	}
}
