package com.dravatia.mobile.activity;

import com.a.a.as;
import com.a.a.az;

class HeightUpdateListener implements az {
	private final AddressManagerActivity activity;
	
	HeightUpdateListener(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(as animator) {
		// The result of u() is cast to Integer and used as the panel height; a non-Integer value
		// throws ClassCastException.
		int value = (Integer) animator.u();
		activity.createPanelParams.height = value;
		activity.createPanel.setLayoutParams(activity.createPanelParams);
	}
}
