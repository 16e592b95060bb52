/*
 * Pages a fixed list of prebuilt views for a guide ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject then
 * matches keys by identity, and destroyItem removes the view again, so each view lives in the
 * pager only while its page is kept.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页ViewPager适配器
 */
public class GuideViewPagerAdapter extends PagerAdapter{
	private List<View> pageViews;
	private Context context;

	public GuideViewPagerAdapter(Context context,List<View> viewList) {
		this.context=context;
		this.pageViews=viewList;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {  
	    ((ViewPager) container).removeView(pageViews.get(position));
	}
	
	@Override
	public int getCount() {
		return pageViews.size();
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) { 
		return view == object; 
	}
	
	@Override  
	public Object instantiateItem(ViewGroup container, int position) {  
	    container.addView(pageViews.get(position)); 	
	    return pageViews.get(position); 
	}  

}
