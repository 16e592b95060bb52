/*
 * Turns the dish reply into the detail screen's flat dish list. On an accepted status it empties
 * the shared list, appends the dishes of every menu type in order, sorts them by discounted price
 * and tells the adapter to redraw.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.StoreDishStructure;

import java.util.Collections;

class DishListResponseListener implements Response.Listener<String> {

	final HotPotDishStoreDetailActivity activity;

	DishListResponseListener(HotPotDishStoreDetailActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleDishResponse(String s) {
		activity.dismissLoading();
		@SuppressWarnings("unchecked")
		BaseModel<StoreDishStructure> answer = BaseModel.fromJson(s, StoreDishStructure.class);
		if (this.activity.handleDialogAction(answer.getStatus())) {
			// Clearing first keeps a retried or repeated load from duplicating rows.
			activity.dishes.clear();
			for (MenuType s1 : ((StoreDishStructure) answer.getData()).getTypes()) {
				activity.dishes.addAll(s1.getDishes());
			}
			Collections.sort(activity.dishes, new DishPriceComparator(this));
			activity.dishAdapter.notifyDataSetChanged();
		} else {
			activity.showToast(String.valueOf(answer.getErrorMsg()));
		}
	}

	public void onResponse(String s) {
		handleDishResponse(s);
	}
}
