/*
 * Sleeps delay milliseconds on a background thread, then posts a StartAnimationRunnable so the
 * image view's animation starts on the UI thread.
 */
package com.dravatia.mobile.activity;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class GuideAnimationThread extends Thread {
	private final int delay;

	private final ImageView imageView;

	private final TranslateAnimation animation;

	final GuideActivity activity;

	GuideAnimationThread(GuideActivity activity, int delay,
			ImageView imageView, TranslateAnimation animation) {
		this.activity = activity;
		this.delay = delay;
		this.imageView = imageView;
		this.animation = animation;
	}

	@Override
	public void run() {
		try {
			// If the thread is interrupted, the stack trace is printed and the animation still
			// starts, just early.
			sleep(delay);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.runOnUiThread(new StartAnimationRunnable(this, imageView, animation));
	}
}
