/*
 * Gesture listener whose onScroll claims a scroll only when its vertical movement is larger than
 * its horizontal movement.
 */
package com.dravatia.mobile.fastscroll;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {
	final ViewFlow viewFlow;

	VerticalScrollDetector(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Equal distances, zero included, return false; e.g. distanceY -5 and distanceX 3 returns
		// true.
		return Math.abs(distanceY) > Math.abs(distanceX);
	}

}
