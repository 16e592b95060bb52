package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dravatia.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a placeholder until the picture arrives and keeps it if loading fails (the loader shows
 * the picture itself). The app's other image listeners only choose their placeholder.
 */
public class ImageLoadCallback extends SimpleImageLoadingListener {

	private final int placeholder;

	ImageLoadCallback(FragmentHomePackageActivitiesListViewAdapter adapter) {
		this(R.drawable.caipin);
	}

	protected ImageLoadCallback(int placeholder) {
		this.placeholder = placeholder;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The loader hands on a null view once the view it loaded for has been collected.
		if (view != null) {
			((ImageView) view).setImageResource(placeholder);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		onLoadingStarted(imageUri, view);
	}
}
