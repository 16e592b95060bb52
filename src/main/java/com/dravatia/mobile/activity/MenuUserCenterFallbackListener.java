/*
 * Side-menu action that shows the user-center fragment and then calls e() on the side menu, but
 * only when checkLogin returns true.
 */
package com.dravatia.mobile.activity;

import com.special.ResideMenu.o;

class MenuUserCenterFallbackListener implements o {

	final MainActivity activity;

	MenuUserCenterFallbackListener(MainActivity activity) {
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
