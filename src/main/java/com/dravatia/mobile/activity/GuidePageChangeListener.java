/*
 * Drives animations for guide pages 0 to 3. onPageSelected hides the new page's animated views at
 * once, and onPageScrollStateChanged fades them in through activity.fadeIn after scrolling
 * settles. Pages 0 to 2 keep pieceLayout and body visible; page 3 hides both and wires the start
 * button.
 */
package com.dravatia.mobile.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Only the idle state triggers fades, so they start after a swipe has settled, not
		// mid-drag.
		switch (arg0) {
		case ViewPager.SCROLL_STATE_IDLE:
			// Reads the pager's current item; any position other than 0 to 3 matches no case.
			int position = activity.viewPager.getCurrentItem();
			switch (position) {
			case 0: {

				activity.pieceLayout.setVisibility(View.VISIBLE);
				activity.body.setVisibility(View.VISIBLE);

				View view = activity.guideViews.get(position);
				TextView text = (TextView) view.findViewById(R.id.text);
				activity.fadeIn(1000, 2000, text);
			}
				break;
			case 1: {

				activity.pieceLayout.setVisibility(View.VISIBLE);
				activity.body.setVisibility(View.VISIBLE);

				View view = activity.guideViews.get(position);
				TextView text = (TextView) view.findViewById(R.id.text);
				ImageView imgView = (ImageView) view.findViewById(R.id.map);
				// Page 1 passes 1000 to fadeIn for the map and 2000 for the text, with the same
				// second argument.
				activity.fadeIn(1000, 2000, imgView);
				activity.fadeIn(2000, 2000, text);
			}
				break;
			case 2: {

				activity.pieceLayout.setVisibility(View.VISIBLE);
				activity.body.setVisibility(View.VISIBLE);

				View view = activity.guideViews.get(position);
				TextView text = (TextView) view.findViewById(R.id.text);
				activity.fadeIn(1000, 2000, text);
			}
				break;
			case 3: {
				// Animations on body and pieceLayout are cleared before hiding them, so none keeps
				// running on the hidden views.
				activity.body.clearAnimation();
				activity.pieceLayout.clearAnimation();

				activity.pieceLayout.setVisibility(View.GONE);
				activity.body.setVisibility(View.GONE);

				View view = activity.guideViews.get(position);
				ImageView imgView = (ImageView) view.findViewById(R.id.bg4);
				activity.fadeIn(2000, 2000, imgView);
				Button btn = ((Button) view.findViewById(R.id.start_btn));
				activity.fadeIn(2000, 2000, btn);

				// A new listener is set each time page 3 settles and replaces the previous one.
				btn.setOnClickListener(new GuideStartClickListener(this));
			}
				break;
			}

			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		// The views hidden here are the same ones the idle handler later fades in for that page.
		switch (position) {
		case 0:
			activity.pieceLayout.setVisibility(View.VISIBLE);
			activity.body.setVisibility(View.VISIBLE);

			View view1 = activity.guideViews.get(position);
			((TextView) view1.findViewById(R.id.text)).setVisibility(View.INVISIBLE);
			break;
		case 1: {

			activity.pieceLayout.setVisibility(View.VISIBLE);
			activity.body.setVisibility(View.VISIBLE);

			View view = activity.guideViews.get(position);
			TextView text = (TextView) view.findViewById(R.id.text);
			ImageView imgView = (ImageView) view.findViewById(R.id.map);
			imgView.setVisibility(View.INVISIBLE);
			text.setVisibility(View.INVISIBLE);
		}
			break;
		case 2:
			activity.pieceLayout.setVisibility(View.VISIBLE);
			activity.body.setVisibility(View.VISIBLE);

			View view2 = activity.guideViews.get(position);
			((TextView) view2.findViewById(R.id.text)).setVisibility(View.INVISIBLE);
			break;
		case 3: {

			// The shared layouts become GONE and take no space, while the page's own image and
			// button are only made invisible.
			activity.pieceLayout.setVisibility(View.GONE);
			activity.body.setVisibility(View.GONE);

			View view = activity.guideViews.get(position);
			ImageView iv = (ImageView) view.findViewById(R.id.bg4);
			iv.setVisibility(View.INVISIBLE);
			Button btn = ((Button) view.findViewById(R.id.start_btn));
			btn.setVisibility(View.INVISIBLE);
		}
			break;
		}
	}
}
