/*
 * Supplies the banner pager's pages: one per entry in its banners list, each an inflated
 * viewpager_item whose image loads from the application base URL followed by that banner's image
 * path.
 */
package com.dravatia.mobile.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Banners;
import com.nostra13.universalimageloader.core.ImageLoader;

class RollPicPagerAdapter extends PagerAdapter {
	final RollPicViewPager pager;
	
	RollPicPagerAdapter(RollPicViewPager pager) {
		this.pager = pager;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pager.banners.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Each page gets its own touch and image-loading listeners bound to this position.
		View view = View.inflate(pager.getContext(), R.layout.viewpager_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.image);
		view.setOnTouchListener(new BannerTouchListener(this, position));
		// Entries of banners are cast to Banners, so the list must hold only that type.
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + ((Banners) pager.banners.get(position)).getImgURL(), imageView, new BannerImageLoadingListener(this, imageView));
		container.addView(view);
		return view;
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so key and view match by identity.
		return arg0 == arg1;
	}
}
