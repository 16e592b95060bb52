/*
 * Click handler on the help image that closes the detail activity's help dialog, read from its
 * helpDialog field at click time.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.view.View;

class DismissDialogClickListener implements android.view.View.OnClickListener {

	final HotPotDishStoreDetailActivity activity;

	DismissDialogClickListener(HotPotDishStoreDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.helpDialog.dismiss();
	}

}
