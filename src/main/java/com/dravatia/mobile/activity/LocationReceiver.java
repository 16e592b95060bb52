/*
 * Broadcast receiver that fills the city chooser's city label from a BDLocation sent with the
 * action com.dravatia.mobile.location.
 */
package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;

class LocationReceiver extends BroadcastReceiver {

	final CityChooseActivity activity;

	LocationReceiver(CityChooseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.dravatia.mobile.location")) {

			BDLocation location = intent.getParcelableExtra("Location");
			if (location != null) {
				// Every 市 character is removed from the city name; a broadcast without the
				// Location extra is ignored.
				activity.cityTextView.setText(location.getCity().replace("市", "") + "");
			}
		}
	}
}
