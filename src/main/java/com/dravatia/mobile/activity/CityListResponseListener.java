/*
 * Parses the city-list JSON into CityInfo items. When the activity accepts the response status,
 * the list is stored on the activity and the activity groups it by letter.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.CityInfo;

class CityListResponseListener implements Response.Listener<String> {

	final CityChooseActivity activity;

	CityListResponseListener(CityChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleCityResponse(response);
	}

	public void handleCityResponse(String arg0) {
		BaseArrayModel<CityInfo> parser = BaseArrayModel.fromJson(arg0,
				CityInfo.class);
		if (this.activity.handleDialogAction(parser.getStatus())) {
			// The list is stored before grouping so activity.cities holds the same list that is
			// grouped.
			activity.cities = parser.getData();
			this.activity.groupCitiesByLetter(this.activity.cities);
		}
	}
}
