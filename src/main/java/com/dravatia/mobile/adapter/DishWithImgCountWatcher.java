package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Passes each new count text to the adapter, which hides the minus icon and the count at "0".
 */
class DishWithImgCountWatcher implements TextWatcher {
	final ImageView iconView;
	final TextView countView;
	private final DishListAdapter adapter;

	DishWithImgCountWatcher(DishListAdapter adapter, ImageView iconView, TextView countView) {
		this.adapter = adapter;
		this.iconView = iconView;
		this.countView = countView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		adapter.onDishCountChange(s.toString(), iconView, countView);
	}
}
