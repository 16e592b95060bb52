package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dish list's count watcher, handing on to the search list's adapter instead.
 */
class DishSearchCountWatcher extends DishWithImgCountWatcher {
	private final DishSearchListAdapter adapter;

	DishSearchCountWatcher(DishSearchListAdapter adapter, ImageView iconView, TextView countView) {
		super(null, iconView, countView);
		this.adapter = adapter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		adapter.onDishCountChange(s.toString(), iconView, countView);
	}
}
