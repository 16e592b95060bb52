/*
 * Starts the given translate animation on the image view. GuideAnimationThread posts this runnable
 * to the UI thread after its delay, because views must be changed there.
 */
package com.dravatia.mobile.activity;

import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

class StartAnimationRunnable implements Runnable {

	final GuideAnimationThread thread;

	private final ImageView imageView;

	private final TranslateAnimation animation;

	StartAnimationRunnable(GuideAnimationThread thread, ImageView imageView, TranslateAnimation animation) {
		this.thread = thread;
		this.imageView = imageView;
		this.animation = animation;
	}

	@Override
	public void run() {
		imageView.startAnimation(animation);
	}
}
