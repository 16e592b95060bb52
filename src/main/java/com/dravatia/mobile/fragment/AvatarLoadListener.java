package com.dravatia.mobile.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravatia.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the default head until the avatar arrives and keeps it if loading fails.
 */
class AvatarLoadListener implements ImageLoadingListener {

	final UserCenterFragment fragment;

	AvatarLoadListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		((ImageView) view).setImageResource(R.drawable.i_center_head_2x);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setImageResource(R.drawable.i_center_head_2x);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
