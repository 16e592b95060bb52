/*
 * Shows the dish placeholder while a store image loads and after failure.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.R;

class StoresListImageListener extends ImageLoadCallback {

	StoresListImageListener(StoresListAdaper adapter) {
		super(R.drawable.caipin);
	}
}
