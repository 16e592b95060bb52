/*
 * Working replacement for android-wheel's WheelView (com.wheel.widget.WheelView): a vertical
 * LinearLayout showing the adapter's items around the current one (highlighted by the
 * foreground); dragging or flinging changes the current item. No smooth scrolling animation.
 */
package com.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
	private final List<b> changingListeners = new ArrayList<b>();
	private final List<d> scrollingListeners = new ArrayList<d>();
	private final GestureDetector gestures;
	private com.wheel.widget.a.b adapter;
	private int current;
	private int visibleItems = 5;
	private Drawable foreground;
	private GradientDrawable topShadow, bottomShadow;
	private boolean scrolling;
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				started();
				setCurrent(current - (int) (velocityY / 1000));
				return true;
			}
		});
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	public void setWheelForeground(int resource) {
		foreground = getResources().getDrawable(resource);
		invalidate();
	}

	public void setShadowColor(int start, int middle, int end) {
		int[] colors = { start, middle, end };
		topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
		invalidate();
	}

	public void setViewAdapter(com.wheel.widget.a.b viewAdapter) {
		adapter = viewAdapter;
		rebuild();
	}

	public void setCurrentItem(int index, boolean animated) {
		// Ignores animated and jumps at once, where android-wheel scrolls there smoothly when it
		// is true.
		setCurrent(index);
	}

	/** addChangingListener */
	public void a(b listener) {
		changingListeners.add(listener);
	}

	/** addScrollingListener */
	public void a(d listener) {
		scrollingListeners.add(listener);
	}

	/** getCurrentItem */
	public int e() {
		return current;
	}

	/** scroll(itemsToScroll, time): moves at once, telling the scrolling listeners. */
	public void b(int itemsToScroll, int time) {
		// Ignores time; android-wheel animates the scroll over that many milliseconds.
		started();
		setCurrent(current + itemsToScroll);
		finished();
	}

	private void setCurrent(int index) {
		int count = adapter == null ? 0 : adapter.a();
		if (count == 0)
			return;
		// Clamps an out-of-range index to the nearest end, where a non-cyclic android-wheel wheel
		// ignores it and keeps the current item.
		index = Math.max(0, Math.min(index, count - 1));
		if (index == current)
			return;
		int old = current;
		current = index;
		rebuild();
		for (b l : new ArrayList<b>(changingListeners))
			l.a(this, old, current);
	}

	private void started() {
		if (!scrolling) {
			scrolling = true;
			for (d l : new ArrayList<d>(scrollingListeners))
				l.a(this);
		}
	}

	private void finished() {
		if (scrolling) {
			scrolling = false;
			for (d l : new ArrayList<d>(scrollingListeners))
				l.b(this);
		}
	}

	/** Shows the items from current - visibleItems / 2 on; rows beyond the ends stay blank. */
	private void rebuild() {
		removeAllViews();
		int count = adapter == null ? 0 : adapter.a();
		for (int i = current - visibleItems / 2; count > 0 && i < current - visibleItems / 2 + visibleItems; i++) {
			View item = adapter.a(i >= 0 && i < count ? i : 0, null, this);
			if (i < 0 || i >= count)
				item.setVisibility(INVISIBLE);
			addView(item);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		gestures.onTouchEvent(ev);
		int itemHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			int items = itemHeight > 0 ? (int) ((ev.getY() - lastY) / itemHeight) : 0;
			if (items != 0) {
				started();
				lastY += items * itemHeight;
				setCurrent(current - items);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			finished();
			break;
		}
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View center = getChildAt(visibleItems / 2);
		if (center == null)
			return;
		if (topShadow != null) {
			topShadow.setBounds(0, 0, getWidth(), center.getTop());
			topShadow.draw(canvas);
			bottomShadow.setBounds(0, center.getBottom(), getWidth(), getHeight());
			bottomShadow.draw(canvas);
		}
		if (foreground != null) {
			foreground.setBounds(0, center.getTop(), getWidth(), center.getBottom());
			foreground.draw(canvas);
		}
	}
}
