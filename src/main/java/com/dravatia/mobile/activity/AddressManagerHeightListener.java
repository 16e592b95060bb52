/*
 * Drives the create panel's height from an integer animation, writing each animated value into the
 * shared layout params and re-applying them so the view resizes frame by frame.
 */
package com.dravatia.mobile.activity;

import com.nineoldandroids.animation.ValueAnimator;

class AddressManagerHeightListener implements ValueAnimator.AnimatorUpdateListener {

	final AddressManagerActivity activity;

	AddressManagerHeightListener(AddressManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Integer value = (Integer) animation.getAnimatedValue();
		activity.createPanelParams.height = value;
		activity.createPanel.setLayoutParams(activity.createPanelParams);
		// The expanded flag is cleared on every frame, not only when the animation ends.
		activity.panelExpanded = false;
	}

}
