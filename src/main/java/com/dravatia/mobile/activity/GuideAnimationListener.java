/*
 * Keeps a view invisible while its animation runs and makes it visible when the animation ends, so
 * the view shows only after the animation finishes.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.view.animation.Animation;

class GuideAnimationListener implements Animation.AnimationListener {

	final GuideActivity activity;

	private final View view;

	GuideAnimationListener(GuideActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		view.setVisibility(View.INVISIBLE);
	}

}
