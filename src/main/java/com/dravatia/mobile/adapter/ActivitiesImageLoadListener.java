package com.dravatia.mobile.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravatia.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the banner placeholder until the activity picture arrives and keeps it if loading fails.
 */
class ActivitiesImageLoadListener implements ImageLoadingListener {

	final FragmentHomeActivitiesListViewAdapter adapter;
	final FragmentHomeActivityHolder holder;

	ActivitiesImageLoadListener(FragmentHomeActivitiesListViewAdapter adapter, FragmentHomeActivityHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		((ImageView) view).setImageResource(R.drawable.banner);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setImageResource(R.drawable.banner);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
