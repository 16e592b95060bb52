/*
 * Wraps one Baidu GeoCoder: geocode or reverseGeocode starts a lookup, the coder calls back into
 * this object, and deliver destroys the coder and posts the result to the handler as a message
 * with what 0. Because the coder is destroyed after the first result, each instance serves one
 * lookup, and a further request needs a new instance.
 */
package com.dravatia.mobile.service;

import android.os.Handler;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dravatia.mobile.application.MyApplication;

/**
 * One geocode or reverse geocode through the Baidu GeoCoder; the result is sent to the handler
 * as msg.obj.
 */
public class GeocodeService implements OnGetGeoCoderResultListener {

	private final Handler handler;
	private final GeoCoder geoCoder;

	public GeocodeService(Handler handler) {
		this.handler = handler;
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	/** city null = the current city. */
	public void geocode(String city, String address) {
		if (city == null) {
			city = MyApplication.getInstance().getCityInfo().getCityName();
		}
		geoCoder.geocode(new GeoCodeOption().city(city).address(address));
	}

	public void reverseGeocode(double lat, double lng) {
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lng)));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		deliver(result);
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		deliver(result);
	}

	/**
	 * Both callbacks end here with what 0, so a handler can tell a geocode from a reverse geocode
	 * only by whether obj is a GeoCodeResult or a ReverseGeoCodeResult.
	 */
	private void deliver(Object result) {
		geoCoder.destroy();
		handler.obtainMessage(0, result).sendToTarget();
	}
}
