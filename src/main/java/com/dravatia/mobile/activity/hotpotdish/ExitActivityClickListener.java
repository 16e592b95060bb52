/*
 * Cancel button of the no-address dialog, which cannot be dismissed any other way; it closes the
 * store list activity.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.content.DialogInterface;

class ExitActivityClickListener implements android.content.DialogInterface.OnClickListener {

	final HotPotDishStoresListActivity activity;

	ExitActivityClickListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.finish();
	}
}
