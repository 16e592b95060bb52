/*
 * Handler that receives a Baidu reverse-geocode result in msg.obj and takes the city name from its
 * address detail. It cuts that name at the first "市" character and asks the activity to load the
 * city list for the trimmed name. A null result is ignored.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeocodeResultHandler extends Handler {
	final OrderFinishActivity activity;

	GeocodeResultHandler(OrderFinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		ReverseGeoCodeResult reverseGeocodeRet = (ReverseGeoCodeResult) msg.obj;
		if (reverseGeocodeRet != null) {
			String cityStr = reverseGeocodeRet.getAddressDetail().city;
			// For example, "北京市" becomes "北京"; a name without the character is passed on whole.
			int firstIndexOfCharCity = cityStr.indexOf("市");
			if (firstIndexOfCharCity != -1) {
				cityStr = cityStr.substring(0, firstIndexOfCharCity);
			}
			activity.loadCityList(cityStr);
		}
	}
}
