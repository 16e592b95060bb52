/*
 * Handles the city-list response that follows a location lookup. It parses the JSON into CityInfo
 * entries. At the first city whose name appears inside the looked-up city text, it stores that
 * city in the application, hides the loading indicator and finishes the activity with RESULT_OK.
 * If the status check fails, the list is empty or no city matches, it only hides the loading
 * indicator and the activity stays open.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.CityInfo;

import java.util.Iterator;

class CityMatchListener implements Response.Listener<String> {
	final OrderFinishActivity activity;
	private final String cityText;

	CityMatchListener(OrderFinishActivity activity, String cityText) {
		this.activity = activity;
		this.cityText = cityText;
	}

	@Override
	public void onResponse(String response) {
		handleCityList(response);
	}

	public void handleCityList(String response) {
		BaseArrayModel<CityInfo> cityListRes = BaseArrayModel.fromJson(response,
				CityInfo.class);
		// The status check runs first, and the null and size checks keep the loop from running on
		// missing or empty data.
		if ((activity.handleDialogAction(cityListRes.getStatus()))
				&& (cityListRes.getData() != null)
				&& (cityListRes.getData().size() > 0)) {
			Iterator<CityInfo> localIterator = cityListRes
					.getData().iterator();
			while (true) {
				if (!localIterator.hasNext()) {
					break;
				}
				CityInfo cityInfo = localIterator
						.next();
				// This is a substring test, so the text "北京" matches an entry named "北京". When
				// several entries match, the first one in list order wins.
				if (cityText.contains(cityInfo.getCityName())) {
					MyApplication.getInstance().setCityInfo(
							cityInfo);
					activity.dismissLoading();
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					return;
				}
			}
		}
		// This is reached only when no city matched, so the indicator is hidden on every path
		// through the method.
		activity.dismissLoading();
	}
}
