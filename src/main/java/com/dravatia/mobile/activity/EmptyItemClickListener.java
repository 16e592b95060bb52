/*
 * Item click listener for the order detail screen whose handler is empty, so taps on list items
 * have no effect; the activity reference is unused.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener {
	final OrderDetailActivity activity;

	EmptyItemClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

	}
}
