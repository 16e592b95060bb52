/*
 * Opens the user-center fragment under its tag from the side menu and then calls e() on the menu,
 * gated on checkLogin returning true.
 */
package com.dravatia.mobile.activity;

import com.special.ResideMenu.o;

class MenuUserCenterListener implements o {

	final MainActivity activity;

	MenuUserCenterListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a() {
		if (activity.checkLogin(null)) {
			activity.showFragment(activity.userCenterFragment, "UserCenterFragment");
			activity.resideMenu.e();
		}
	}

}
