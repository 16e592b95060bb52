/*
 * Holds one address row's layouts, icons and text views; the constructor stores nothing, so each
 * field starts null until the caller fills it.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one address row's views.
 */
class AddressViewHolder {

	LinearLayout addressLayout;
	ImageView modifyImage, deleteImage, selectImage;
	TextView usernameText, phoneText, addressText, stageText;
	RelativeLayout leftLayout;

	AddressViewHolder(AddressManagerListAdapter adapter) {
	}

}
