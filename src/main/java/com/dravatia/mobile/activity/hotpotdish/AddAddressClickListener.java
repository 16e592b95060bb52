/*
 * Dialog button handler that opens the address manager from the store list with request code 0, so
 * its result comes back through that activity's onActivityResult.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.content.DialogInterface;

import com.dravatia.mobile.activity.AddressManagerActivity;

class AddAddressClickListener implements android.content.DialogInterface.OnClickListener {

	final HotPotDishStoresListActivity activity;

	AddAddressClickListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.openActivityForResult(AddressManagerActivity.class, null, 0);
	}
}
