/*
 * Shows the dish placeholder drawable while a dish image loads and after failure.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.R;

class DishWithImgLoadListener extends ImageLoadCallback {

	DishWithImgLoadListener(DishListAdapter adapter) {
		super(R.drawable.caipin);
	}
}
