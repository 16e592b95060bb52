/*
 * Text watcher for the diner-count field of OrderConfirmActivity that acts only after each change.
 */
package com.dravatia.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the minus button while the diner count is "0" (it keeps its space).
 */
class PeopleNumberWatcher implements TextWatcher {

	final OrderConfirmActivity activity;

	PeopleNumberWatcher(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the exact text "0" hides the button; an empty field or "00" leaves it visible.
		activity.subIv.setVisibility("0".equals(s.toString()) ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
