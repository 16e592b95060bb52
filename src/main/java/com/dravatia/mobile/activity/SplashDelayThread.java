package com.dravatia.mobile.activity;

/**
 * Waits out the splash animation (2.5 s), then redirects on the UI thread.
 */
class SplashDelayThread extends RetryTask {

	private final SplashActivity owner;

	SplashDelayThread(SplashActivity owner) {
		super(2500);
		this.owner = owner;
	}

	@Override
	protected void afterDelay() {
		owner.runOnUiThread(new SplashRedirectTask(owner));
	}
}
