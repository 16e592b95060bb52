/* Plain stand-in for the Baidu location SDK's LocationClient, acting as the device: each start()
 * or requestLocation() delivers one fix later on the main looper. The fix comes from the system
 * property standin.location = "lat,lng" (default 成都's centre); "none" means no fix. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.StandInCities;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Runnable deliver = () -> {
		BDLocation fix = fix();
		for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
			l.onReceiveLocation(fix);
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		main.post(deliver);
	}

	public int requestLocation() {
		main.post(deliver);
		return 0;
	}

	/** Drops the fixes not yet delivered. */
	public void stop() {
		main.removeCallbacks(deliver);
	}

	private static BDLocation fix() {
		String s = System.getProperty("standin.location", "30.67,104.06");
		if ("none".equals(s)) {
			return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, null, null);
		}
		String[] p = s.split(",");
		double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
		int i = StandInCities.nearest(lat, lng);
		return new BDLocation(lat, lng, StandInCities.ADDRESSES[i], StandInCities.CITIES[i]);
	}
}
