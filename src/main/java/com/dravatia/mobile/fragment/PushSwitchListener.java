/*
 * Push notification switch for settings. It saves the choice in AppPrefs, then turns the push
 * service on or off to match, calling the service only when its current state differs.
 */
package com.dravatia.mobile.fragment;

import android.widget.CompoundButton;

import com.igexin.sdk.PushManager;
import com.dravatia.mobile.util.AppPrefs;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	PushSwitchListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	final SettingFragment fragment;

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		AppPrefs.setPushEnabled(fragment.getActivity().getApplicationContext(), isChecked);
		if (isChecked) {
			if (!PushManager.getInstance().isPushTurnedOn(fragment.getActivity().getApplicationContext())) {
				// The service is initialized before push is turned on; the state check skips both
				// calls when push is already on.
				PushManager.getInstance().initialize(fragment.getActivity().getApplicationContext());
				PushManager.getInstance().turnOnPush(fragment.getActivity().getApplicationContext());
			}
		} else {
			if (PushManager.getInstance().isPushTurnedOn(fragment.getActivity().getApplicationContext())) {
				PushManager.getInstance().turnOffPush(fragment.getActivity().getApplicationContext());
			}
		}
	}
}
