/*
 * Adds nothing to its parent: each count change goes to the dish list adapter's onDishCountChange.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DishWithoutImgCountWatcher extends DishWithImgCountWatcher {

	DishWithoutImgCountWatcher(DishListAdapter adapter, ImageView iconView, TextView countView) {
		super(adapter, iconView, countView);
	}
}
