/*
 * ImageLoadCallback built with the caipin drawable as its constructor argument.
 */
package com.dravatia.mobile.activity;

import com.dravatia.R;
import com.dravatia.mobile.adapter.ImageLoadCallback;

class DishImageLoadListener extends ImageLoadCallback {

	DishImageLoadListener(DishDetailsActivity activity) {
		super(R.drawable.caipin);
	}
}
