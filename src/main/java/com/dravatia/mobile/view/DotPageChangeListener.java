/*
 * Keeps page-indicator dots in step with the pager: on each selection the dot at that index gets
 * the focus background and every other dot the normal one.
 */
package com.dravatia.mobile.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravatia.R;

import java.util.List;

class DotPageChangeListener implements ViewPager.OnPageChangeListener {

	private final List dots;
	final RollPicViewPager pager;

	DotPageChangeListener(RollPicViewPager pager, List dots) {
		this.pager = pager;
		this.dots = dots;
	}

	public void onPageScrollStateChanged(int arg0) {

	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	public void onPageSelected(int arg0) {
		// A null or empty dot list makes selection a no-op.
		if (dots == null || dots.size() == 0) {
			return;
		}

		// If the selected index is past the last dot, none matches and all show as normal.
		for (int i = 0; i < dots.size(); i++) {
			if (i == arg0) {
				((View) dots.get(arg0)).setBackgroundResource(R.drawable.dot_focus);
			} else {
				((View) dots.get(i)).setBackgroundResource(R.drawable.dot_normal);
			}
		}
	}
}
