/*
 * Forwards every scroll position change to one listener after ScrollView has handled it; with no
 * listener set the changes go nowhere.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll changes to an OnScrollChangedListener.
 */
public class ObservableScrollView extends ScrollView {

	private OnScrollChangedListener scrollViewListener;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only one listener is kept; a second call replaces it, and null stops the reports.
	 */
	public void setScrollViewListener(OnScrollChangedListener listener) {
		scrollViewListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
