package com.dravatia.mobile.activity;

import com.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	private final AddressManagerActivity activity;
	
	HeightUpdateListener(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The result of getAnimatedValue() is cast to Integer and used as the panel height; a non-Integer value
		// throws ClassCastException.
		int value = (Integer) animator.getAnimatedValue();
		activity.createPanelParams.height = value;
		activity.createPanel.setLayoutParams(activity.createPanelParams);
	}
}
