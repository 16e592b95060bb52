/*
 * Shows the banner placeholder drawable in one page's ImageView while its image loads or after
 * loading fails, and swaps in the loaded bitmap on success.
 */
package com.dravatia.mobile.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravatia.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BannerImageLoadingListener implements ImageLoadingListener {
	
	final RollPicPagerAdapter adapter;
	/**
	 * This view, fixed at construction, is the one updated; the view argument passed to each
	 * callback is not read.
	 */
	private final ImageView imageView;
	
	BannerImageLoadingListener(RollPicPagerAdapter adapter, final ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		imageView.setImageDrawable(adapter.pager.context.getResources().getDrawable(R.drawable.banner));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		imageView.setImageDrawable(adapter.pager.context.getResources().getDrawable(R.drawable.banner));
	}

	@Override
	public void onLoadingComplete(String imageUri, View arg1, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	/**
	 * Cancellation leaves whatever is already shown, normally the placeholder set in
	 * onLoadingStarted.
	 */
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}
}
