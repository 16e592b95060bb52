/*
 * Shows the banner drawable while an image loads and keeps it on failure.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.R;

class ActivitiesImageLoadListener extends ImageLoadCallback {

	ActivitiesImageLoadListener(FragmentHomeActivitiesListViewAdapter adapter, FragmentHomeActivityHolder holder) {
		super(R.drawable.banner);
	}
}
