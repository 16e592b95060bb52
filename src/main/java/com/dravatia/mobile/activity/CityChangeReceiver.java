/*
 * Reacts to a city-change broadcast: it reads the cityInfo extra, shows its name in the side menu,
 * passes it to the fragment tagged HomeFragment and hides the loading indicator.
 */
package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravatia.R;
import com.dravatia.mobile.fragment.HomeFragment;
import com.dravatia.mobile.model.CityInfo;

class CityChangeReceiver extends BroadcastReceiver {

	final MainActivity activity;

	CityChangeReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public void onReceive(Context arg0, Intent arg1) {
		CityInfo city = (CityInfo) arg1.getSerializableExtra("cityInfo");
		activity.resideMenu.setCity(city.getCityName(), activity.getResources().getColor(
				R.color.residemenu_city_text_color));
		// Precondition: a fragment tagged "HomeFragment" is present and the intent carries a
		// cityInfo extra.
		HomeFragment homeFragment = (HomeFragment) activity.getFragmentManager().findFragmentByTag(
				"HomeFragment");
		homeFragment.onCityChanged(city);
		activity.dismissLoading();
	}

}
