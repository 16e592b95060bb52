package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;

class MapLocationReceiver extends BroadcastReceiver {

	final MapActivity activity;

	MapLocationReceiver(MapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only this action is handled. A non-null location shows the toast, stores its coordinates
		// and sets the map up again.
		if (intent.getAction().equals("com.dravatia.mobile.location")) {
			BDLocation location = (BDLocation) intent.getParcelableExtra("Location");
			if (location != null) {
				activity.dismissLoading();
				activity.showLongToast("地址未找到,请手动选择位置");

				activity.longitude = location.getLongitude();
				activity.latitude = location.getLatitude();
				activity.setupMap();
			}
		}
	}

}
