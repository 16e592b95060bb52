/*
 * Parses the menu type JSON. When the status is accepted, it stores the list on
 * IntelligentOrderingActivity and sorts it in place by sort number.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.MenuType;

import java.util.Collections;

class MenuTypeResponseListener implements Response.Listener<String> {
	final IntelligentOrderingActivity activity;

	MenuTypeResponseListener(IntelligentOrderingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleMenuTypeResponse(response);
	}

	public void handleMenuTypeResponse(String arg0) {
		BaseArrayModel<MenuType> parser = BaseArrayModel.fromJson(arg0,
				MenuType.class);
		if (this.activity.handleDialogAction(parser.getStatus())) {
			this.activity.menuTypes = parser.getData();
			// Sorting reorders activity.menuTypes itself; Collections.sort is stable, so equal
			// sort numbers keep the server's order.
			Collections.sort(activity.menuTypes, new MenuTypeComparator(this));
		}
	}
}
