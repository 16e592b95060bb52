/*
 * Opens the dish screen for a tapped store, passing the adapter item at that position under the
 * key store together with the list activity's voucher; the item must be Serializable or the cast
 * throws.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.io.Serializable;

class StoreItemClickListener implements AdapterView.OnItemClickListener {

	final HotPotDishStoresListActivity activity;

	StoreItemClickListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("store", (Serializable) ((Adapter) adapterview.getAdapter()).getItem(i));
		bundle.putSerializable("Voucher", activity.voucher);
		activity.openActivity(com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity.class, bundle);
	}
}
