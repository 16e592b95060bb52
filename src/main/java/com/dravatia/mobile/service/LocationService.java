package com.dravatia.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.location.BDLocation;

/**
 * Takes one location fix on each start and broadcasts it as "com.dravatia.mobile.location" with
 * the BDLocation in the "Location" extra.
 */
public class LocationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new LocationService2(new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				BDLocation location = (BDLocation) msg.obj;
				// Receivers read the city, so a fix without an address is not broadcast.
				if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
					sendBroadcast(new Intent("com.dravatia.mobile.location").putExtra("Location", location));
				}
				return true;
			}
		})).requestLocation(0);
		return START_NOT_STICKY;
	}
}
