/*
 * Handles a reverse geocode result for LoginActivity on the handler's thread. A result leads to a
 * city list lookup by city name; a null result ends loading and shows a login failure toast.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeoCodeHandler extends Handler {

	final LoginActivity activity;

	GeoCodeHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ReverseGeoCodeResult result = (ReverseGeoCodeResult) msg.obj;
		if (result != null) {
			String city = result.getAddressDetail().city;
			// Keeps only the text before the first 市 character; a name without it is used
			// unchanged.
			int cityEnd = city.indexOf("市");
			if (cityEnd != -1) {
				city = result.getAddressDetail().city.substring(0, cityEnd);
			}
			this.activity.fetchCityList(city);
		} else {
			this.activity.dismissLoading();
			Toast.makeText(this.activity, "登录失败", Toast.LENGTH_SHORT).show();
		}
	}
}
