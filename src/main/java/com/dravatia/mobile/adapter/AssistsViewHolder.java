package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one assist row's views, including its count controls.
 */
class AssistsViewHolder {

	TextView nameTv, priceTv, countTv, contentTv, descriptionsTv, showTv, getOneTv;
	ImageView subIv, addIv;

	AssistsViewHolder(AssistsListAdapter adapter) {
	}

}
