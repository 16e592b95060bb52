package com.dravatia.mobile.activity;

import com.a.a.as;
import com.a.a.az;

class AddressManagerHeightListener implements az {

	final AddressManagerActivity activity;

	AddressManagerHeightListener(AddressManagerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Each update writes the animated Integer into the panel height and sets panelExpanded to
	 * false.
	 */
	@Override
	public void a(as animation) {
		Integer value = (Integer) animation.u();
		activity.createPanelParams.height = value;
		activity.createPanel.setLayoutParams(activity.createPanelParams);
		activity.panelExpanded = false;
	}

}
