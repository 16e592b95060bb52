/*
 * Reacts to the address-scene radio group on the order confirmation screen. Choosing the home or
 * company option hides the custom-scene layout and stores a fixed scene name, while choosing the
 * other option only shows that layout.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.dravatia.R;

class AddressSceneCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {
	final OrderConfirmActivity activity;

	AddressSceneCheckListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.home_tv_address_modify_address_scene_home:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.sceneName = "家庭";
			break;

		case R.id.home_tv_address_modify_address_scene_company:
			activity.sceneLayout.setVisibility(View.GONE);
			activity.sceneName = "公司";
			break;

		// sceneName is not changed here, so it keeps whatever value it had before this option was
		// chosen.
		case R.id.home_tv_address_modify_address_scene_other:
			activity.sceneLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
