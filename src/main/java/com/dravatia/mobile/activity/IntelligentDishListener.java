/*
 * Parses the suggested-dish JSON. When the status is accepted, it stores the dishes and builds a
 * new IntelligentOrderListAdapter over them with the activity as dish change listener. It then
 * attaches the adapter to the list and computes totals.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.adapter.IntelligentOrderListAdapter;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.DishInfo;

class IntelligentDishListener implements Response.Listener<String> {
	final IntelligentOrderingActivity activity;

	IntelligentDishListener(IntelligentOrderingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleDishResponse(response);
	}

	public void handleDishResponse(String arg0) {
		BaseArrayModel<DishInfo> parser = BaseArrayModel.fromJson(arg0,
				DishInfo.class);
		if (this.activity.handleDialogAction(parser.getStatus())) {
			activity.dishes = parser.getData();
			// A fresh adapter is created for each response and replaces the list's previous one.
			activity.adapter = new IntelligentOrderListAdapter(activity, activity.dishes);
			activity.adapter.setOnDishChangeListener(activity);
			activity.dishList.setAdapter(activity.adapter);
			this.activity.calculateTotals(this.activity.dishes);
		}
	}
}
