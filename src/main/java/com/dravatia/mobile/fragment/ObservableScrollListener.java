/*
 * Scroll listener for the home screen's ObservableScrollView that, on each change, scrolls the
 * view to the new left and top offsets it reports.
 */
package com.dravatia.mobile.fragment;

import com.dravatia.mobile.view.ObservableScrollView;
import com.dravatia.mobile.view.OnScrollChangedListener;

class ObservableScrollListener implements OnScrollChangedListener {
	ObservableScrollListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	final HomeFragment fragment;
	
	@Override
	public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt) {
		who.scrollTo(l, t);

	}

}
