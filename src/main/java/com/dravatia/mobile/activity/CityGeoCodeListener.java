/*
 * Handles reverse-geocoding results for CityChooseActivity. It hides the loading indicator, stores
 * the geocoded city name in cityCode, and then either saves and broadcasts the chosen city or
 * shows a mismatch toast and returns to the address manager. Forward geocode results are ignored.
 */
package com.dravatia.mobile.activity;

import android.widget.Toast;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dravatia.R;

class CityGeoCodeListener implements OnGetGeoCoderResultListener {	
	final CityChooseActivity activity;
	CityGeoCodeListener(CityChooseActivity a ) {
		activity = a;
	}
	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}
	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		activity.dismissLoading();
		// On a null result, loading is already dismissed but nothing else happens, so the user
		// stays on the city list.
		if(result != null){
			ReverseGeoCodeResult.AddressComponent addressComponent = result.getAddressDetail();
			activity.cityCode = addressComponent.city;
			// This uses contains rather than equals, so a longer geocoded name that includes the
			// chosen city's name still counts as the same city.
			if(activity.cityCode.contains(activity.cityInfo.getCityName())){
				activity.saveAndBroadcastCity(activity.cityInfo);									
			}else{
				Toast.makeText(activity, activity.getString(R.string.city_not_same), Toast.LENGTH_LONG).show();
				activity.returnToAddressManager(activity.cityInfo);
			}
		}
	}
}
