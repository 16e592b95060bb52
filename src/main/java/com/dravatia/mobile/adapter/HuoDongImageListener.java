/*
 * Shows the dish placeholder while an image loads, and again on failure.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.R;

class HuoDongImageListener extends ImageLoadCallback {

	HuoDongImageListener(StoreHuoDongAdapter adapter) {
		super(R.drawable.caipin);
	}
}
