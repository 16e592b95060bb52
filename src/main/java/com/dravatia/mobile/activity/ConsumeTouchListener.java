/*
 * Returning true from onTouch marks every event as handled, so touches stop at whichever view this
 * is set on.
 */
package com.dravatia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes all touch input.
 */
class ConsumeTouchListener implements View.OnTouchListener {
	final BaseActivity activity;
	ConsumeTouchListener(BaseActivity a) {
		activity = a;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
