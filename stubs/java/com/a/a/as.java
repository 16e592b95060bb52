/*
 * Working replacement for nineoldandroids' ValueAnimator under its obfuscated name com.a.a.as:
 * hands on to the platform's android.animation.ValueAnimator (updates come on the main looper).
 */
package com.a.a;

import android.animation.ValueAnimator;

public class as {
	private final ValueAnimator animator;

	private as(ValueAnimator animator) {
		this.animator = animator;
	}

	/** ofInt */
	public static as b(int... values) {
		return new as(ValueAnimator.ofInt(values));
	}

	/** setDuration */
	public as d(long duration) {
		animator.setDuration(duration);
		return this;
	}

	/** start */
	public void a() {
		animator.start();
	}

	/** addUpdateListener */
	public void a(final az listener) {
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				listener.a(as.this);
			}
		});
	}

	/** getAnimatedValue */
	public Object u() {
		return animator.getAnimatedValue();
	}
}
