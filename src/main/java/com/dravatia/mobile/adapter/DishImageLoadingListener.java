/*
 * Shows the dish placeholder drawable while an image loads and after failure.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.R;

class DishImageLoadingListener extends ImageLoadCallback {

	DishImageLoadingListener(DishHuoDongAdapter adapter) {
		super(R.drawable.caipin);
	}
}
