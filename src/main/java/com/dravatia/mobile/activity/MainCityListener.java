/*
 * Resolves the located city against the server's city list for the main screen. The first city
 * whose name appears inside the located name is stored in the application and shown in the side
 * menu. It is then broadcast with the RefreshCityInfoReceiver action, carrying the stored
 * CityInfo. When nothing matches, nothing changes, and this listener never hides the loading
 * indicator.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.CityInfo;

class MainCityListener implements Listener<String> {

	private final String cityName;

	final MainActivity activity;

	MainCityListener(MainActivity activity, String cityName) {
		super();
		this.activity = activity;
		this.cityName = cityName;
	}

	public void handleCityResponse(String string) {
		BaseArrayModel cityModel = BaseArrayModel.fromJson(string, CityInfo.class);
		if (activity.handleDialogAction(cityModel.getStatus()) && cityModel.getData() != null
				&& cityModel.getData().size() > 0) {
			for (Object obj : cityModel.getData()) {
				CityInfo cityInfo = (CityInfo) obj;
				if (cityName.contains(cityInfo.getCityName())) {
					MyApplication.getInstance().setCityInfo(cityInfo);
					activity.resideMenu.setCity(cityInfo.getCityName(), activity.getResources().getColor(
							R.color.residemenu_city_text_color));
					Intent intent = new Intent();
					// The extra is read back from the application, so it is the city that was just
					// stored.
					intent.putExtra("cityInfo", MyApplication.getInstance().getCityInfo());
					intent.setAction("com.dravatia.mobile.activity.RefreshCityInfoReceiver");
					activity.sendBroadcast(intent);
					// Stopping at the first match sends only one broadcast.
					break;
				}
			}
		}
	}

	public void onResponse(String response) {
		handleCityResponse(response);
	}

}
