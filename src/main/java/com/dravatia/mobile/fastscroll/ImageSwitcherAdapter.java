/*
 * Turns each banner into a stretched ImageView loaded from the base URL plus the banner's image
 * path; the adapter also handles taps, reading the banner back from the tapped view's tag.
 */
package com.dravatia.mobile.fastscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravatia.mobile.adapter.ItemListAdapter;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Banners;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One image per banner for a ViewFlow; a tap reports the banner to the banner listener.
 */
public class ImageSwitcherAdapter extends ItemListAdapter<Banners> implements View.OnClickListener {

	private OnBannerItemClickListener bannerListener;

	public ImageSwitcherAdapter(Context context, List<Banners> banners) {
		super(context, banners);
	}

	public void setBannerListener(OnBannerItemClickListener listener) {
		bannerListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ViewFlow passes null here, so there a new ImageView is made for each call.
		ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Tagging the banner lets onClick find it without knowing the position.
		imageView.setTag(list.get(position));
		imageView.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + list.get(position).getImgURL(), imageView);
		return imageView;
	}

	@Override
	public void onClick(View v) {
		// Taps before a listener is set are ignored.
		if (bannerListener != null) {
			bannerListener.onBannerItemClick((Banners) v.getTag());
		}
	}
}
