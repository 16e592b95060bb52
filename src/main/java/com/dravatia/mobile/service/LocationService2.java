/*
 * Starts a fresh Baidu LocationClient for each requestLocation call, stops it on the first fix it
 * reports, and posts that fix to the handler with the caller's what code, so one handler can tell
 * several requests apart.
 */
package com.dravatia.mobile.service;

import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dravatia.mobile.application.MyApplication;

/**
 * One-shot Baidu location fix, sent to the handler as Message{what, obj = BDLocation}.
 */
public class LocationService2 {

	private final Handler handler;

	public LocationService2(Handler handler) {
		this.handler = handler;
	}

	public void requestLocation(final int what) {
		final LocationClient client = new LocationClient(MyApplication.getInstance());
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Stopping inside the callback keeps each client to a single fix.
				client.stop();
				handler.obtainMessage(what, location).sendToTarget();
			}
		});
		client.start();
	}
}
