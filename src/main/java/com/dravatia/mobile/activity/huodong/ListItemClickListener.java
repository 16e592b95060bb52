/*
 * Handles a tap on a promotion list row by reading the row's item and routing to the next screen
 * through HuoDongActivity. The item's class follows activity.type (2 or 4 for store rows,
 * otherwise dish rows), matching the adapter that showDetail chose. Stores flagged by isIsStorage
 * go to the date picker first; the others open the dish page at once.
 */
package com.dravatia.mobile.activity.huodong;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.model.ActivityDishDetail;
import com.dravatia.mobile.model.ActivityStoresDetaile;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	final HuoDongActivity activity;

	ListItemClickListener(HuoDongActivity activity){
		this.activity =activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows whose item is null are ignored.
		if (((Adapter) parent.getAdapter()).getItem(position) != null) {
			if (activity.type == 2 || activity.type == 4) {
				// Stored before branching because onActivityResult reads it after the date picker
				// returns.
				activity.selectedStore = ((ActivityStoresDetaile) ((Adapter) parent
						.getAdapter()).getItem(position)).getStore();
				if (((ActivityStoresDetaile) ((Adapter) parent.getAdapter())
						.getItem(position)).getStore().isIsStorage()) {
					activity.openDatePicker(
							((ActivityStoresDetaile) ((Adapter) parent
									.getAdapter()).getItem(position)).getStore(),
							activity.lat, activity.lng);
				} else {
					activity.openDishPage(
							((ActivityStoresDetaile) ((Adapter) parent
									.getAdapter()).getItem(position)).getStore(),
							null);
				}

			} else {

				// Only dish rows set dishId, which openDishPage later sends.
				activity.dishId = ((ActivityDishDetail) ((Adapter) parent.getAdapter())
						.getItem(position)).getDish().getDishesId();
				activity.selectedStore = ((ActivityDishDetail) ((Adapter) parent
						.getAdapter()).getItem(position)).getStore();
				if (((ActivityDishDetail) ((Adapter) parent.getAdapter())
						.getItem(position)).getStore().isIsStorage()) {
					activity.openDatePicker(
							((ActivityDishDetail) ((Adapter) parent
									.getAdapter()).getItem(position)).getStore(),
							activity.lat, activity.lng);
				} else {
					activity
							.openDishPage(
									((ActivityDishDetail) ((Adapter) parent
											.getAdapter()).getItem(position))
											.getStore(), null);
				}
			}

		}
	}
}
