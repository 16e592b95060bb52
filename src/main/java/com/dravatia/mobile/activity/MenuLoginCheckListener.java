/*
 * Side-menu action that only runs the activity's login check with a null argument and ignores its
 * result.
 */
package com.dravatia.mobile.activity;

import com.special.ResideMenu.o;

class MenuLoginCheckListener implements o {

	final MainActivity activity;

	MenuLoginCheckListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.checkLogin(null);
	}

}
