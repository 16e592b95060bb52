/*
 * Processes the city list fetched during login. It finds the first city whose name is contained in
 * the located city name, marks the user as logged in, stores that city and closes the login screen
 * with RESULT_OK.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.util.AppPrefs;

class LoginCityListener implements Listener<String> {

	private final String cityName;

	final LoginActivity activity;

	LoginCityListener(LoginActivity activity, String cityName) {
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
				// This is a substring match, so a located name that carries a suffix still matches
				// the shorter server name, and the first match in list order wins.
				if (cityName.contains(cityInfo.getCityName())) {
					AppPrefs.setLoggedIn(activity.getBaseContext(), true);
					MyApplication.getInstance().setCityInfo(cityInfo);

					activity.dismissLoading();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					// Returning here skips the trailing dismissLoading, which was already called
					// above.
					return;
				}
			}
		}
		// Reached on a bad status, an empty list or no match; the login screen then stays open.
		activity.dismissLoading();
	}

	public void onResponse(String response) {
		handleCityResponse(response);
	}

}
