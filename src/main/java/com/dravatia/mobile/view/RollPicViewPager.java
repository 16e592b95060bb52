package com.dravatia.mobile.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravatia.mobile.model.Banners;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that rolls to the next banner every few seconds and marks the matching dot.
 */
public class RollPicViewPager extends ViewPager {

	private static final long ROLL_DELAY = 3000;

	Context context;
	Handler handler;
	OnBannerClickListener pageListener;
	List<Banners> banners = new ArrayList<Banners>();
	int currentPage;
	private List<View> dotViews;

	public RollPicViewPager(Context context, List<View> dotViews) {
		super(context);
		this.context = context;
		this.dotViews = dotViews;
		handler = new AutoRollHandler(this);
	}

	public void setBanners(List<Banners> banners) {
		this.banners = banners;
		setOnPageChangeListener(new DotPageChangeListener(this, dotViews));
		setAdapter(new RollPicPagerAdapter(this));
	}

	public void startAutoRoll() {
		handler.postDelayed(new AutoRollTask(this), ROLL_DELAY);
	}

	public void setOnRollPicViewPagerListener(OnBannerClickListener listener) {
		pageListener = listener;
	}

	/**
	 * A pager taken off the screen (the home page builds a new one on each load) stops rolling.
	 */
	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
}
