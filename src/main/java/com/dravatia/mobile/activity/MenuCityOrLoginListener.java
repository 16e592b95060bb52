/*
 * Side-menu city action: logged-in users open the city chooser for a result with request code 1,
 * and others are sent to the login screen instead.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.util.AppPrefs;
import com.special.ResideMenu.m;

class MenuCityOrLoginListener implements m {

	final MainActivity activity;

	MenuCityOrLoginListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a() {
		boolean isLoggedIn = AppPrefs.isLoggedIn(activity.getApplicationContext());
		if (isLoggedIn) {
			activity.openActivityForResult(CityChooseActivity.class, null, 1);
		} else {
			activity.openActivity(LoginActivity.class, null);
		}
	}

}
