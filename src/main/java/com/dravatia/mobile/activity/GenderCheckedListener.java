/*
 * Mirrors a compound button's checked state into the activity's sexText label: checked writes 女
 * and unchecked writes 男.
 */
package com.dravatia.mobile.activity;

import android.widget.CompoundButton;

class GenderCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final AddressModifyOrNewActivity activity;
	
	GenderCheckedListener(AddressModifyOrNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.sexText.setText("女");
		} else {
			activity.sexText.setText("男");
		}
	}
}
