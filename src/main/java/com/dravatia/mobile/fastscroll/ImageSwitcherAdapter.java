package com.dravatia.mobile.fastscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Banners;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One image per banner for a ViewFlow; a tap reports the banner to the banner listener.
 */
public class ImageSwitcherAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;
	private List<Banners> banners;
	private OnBannerItemClickListener bannerListener;

	public ImageSwitcherAdapter(Context context, List<Banners> banners) {
		this.context = context;
		this.banners = banners;
	}

	public void setBannerListener(OnBannerItemClickListener listener) {
		bannerListener = listener;
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setTag(banners.get(position));
		imageView.setOnClickListener(this);
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + banners.get(position).getImgURL(), imageView);
		return imageView;
	}

	@Override
	public void onClick(View v) {
		if (bannerListener != null) {
			bannerListener.onBannerItemClick((Banners) v.getTag());
		}
	}
}
