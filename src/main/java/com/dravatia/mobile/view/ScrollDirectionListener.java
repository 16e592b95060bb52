/*
 * Gesture listener whose scroll callback reports whether a drag moves more vertically than
 * horizontally.
 */
package com.dravatia.mobile.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollDirectionListener extends GestureDetector.SimpleOnGestureListener {

    final DetailViewScrollView scrollView;
    ScrollDirectionListener(DetailViewScrollView scrollView, DetailViewScrollView detailViewScrollView) {
    	super();
        this.scrollView = scrollView;
	}

	/*
     * 纵向滚动距离大于横向滚动距离时返回true
     */
    @Override 
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // For example distanceX 3 and distanceY -8 give 8 > 3, so true; equal magnitudes give
        // false.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }
}
