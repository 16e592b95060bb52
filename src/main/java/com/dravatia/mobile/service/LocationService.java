package com.dravatia.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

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
		final LocationClient client = new LocationClient(getApplicationContext());
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				client.stop();
				// Receivers read the city, so a fix without an address is not broadcast.
				if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
					Intent result = new Intent("com.dravatia.mobile.location");
					result.putExtra("Location", location);
					sendBroadcast(result);
				}
			}
		});
		client.start();
		return START_NOT_STICKY;
	}
}
