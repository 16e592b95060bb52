/*
 * Toggles DishDetailsActivity's count controls from the count text. A count of exactly "0" hides
 * the count layout and shows the get-one text; any other text shows the counter and hides the
 * get-one text.
 */
package com.dravatia.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DishCountWatcher implements TextWatcher {

	final DishDetailsActivity activity;

	DishCountWatcher(DishDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the literal string 0 counts as zero; "00" or an empty field takes the else branch.
		if ("0".equals(s.toString())) {
			activity.countLayout.setVisibility(View.INVISIBLE);
			activity.getOneText.setVisibility(View.VISIBLE);
		} else {
			activity.subImageView.setVisibility(View.VISIBLE);
			activity.countText.setVisibility(View.VISIBLE);
			activity.countLayout.setVisibility(View.VISIBLE);
			activity.getOneText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
