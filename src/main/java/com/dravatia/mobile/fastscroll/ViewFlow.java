/*
 * Horizontal pager that keeps at most three adapter views as children: the current item and one on
 * each side. refreshViews rebuilds them when the adapter or selection changes, layout lines them
 * up one width apart and scrolls to the current one, and touch handling takes over horizontal
 * drags past the slop, then on release moves one item or snaps back.
 */
package com.dravatia.mobile.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Horizontal flow of adapter views, one page wide each. Only the current item and its
 * neighbours are built; a horizontal drag past a third of the width moves to the next item.
 */
public class ViewFlow extends AdapterView<Adapter> {

	Adapter adapter;
	/** Adapter position of the shown item. */
	int currentAdapterIndex;
	/** Child index of the shown item among the built views. */
	int currentBufferIndex;
	/**
	 * Kept so the old adapter can be unregistered when another is set.
	 */
	private ViewFlowAdapterObserver dataSetObserver;
	private final GestureDetector verticalDetector;
	private final int touchSlop;
	private float lastX;
	private boolean dragging;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		verticalDetector = new GestureDetector(context, new VerticalScrollDetector(this));
		// Smallest horizontal travel that counts as a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			dataSetObserver = new ViewFlowAdapterObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
		}
		currentAdapterIndex = 0;
		refreshViews();
	}

	@Override
	public View getSelectedView() {
		return getChildAt(currentBufferIndex);
	}

	@Override
	public void setSelection(int position) {
		currentAdapterIndex = position;
		refreshViews();
	}

	/**
	 * Rebuilds the views around currentAdapterIndex.
	 */
	void refreshViews() {
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		// Clamped to 0..count-1; with no items, max(0, -1) leaves 0.
		currentAdapterIndex = Math.max(0, Math.min(currentAdapterIndex, count - 1));
		int first = Math.max(0, currentAdapterIndex - 1);
		// Builds one item on each side, e.g. current 5 of 10 builds 4, 5 and 6; current 0 builds
		// only 0 and 1.
		for (int i = first; i < Math.min(count, currentAdapterIndex + 2); i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			// True skips a layout request per child; refreshViews requests one after the loop.
			addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
		}
		// 0 for the first item or an empty adapter, else 1.
		currentBufferIndex = currentAdapterIndex - first;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
			height = Math.max(height, getChildAt(i).getMeasuredHeight());
		}
		setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		// Shows the current child, e.g. buffer index 1 at width 300 scrolls to 300.
		scrollTo(currentBufferIndex * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The detector is true while the gesture is mostly vertical; those stay with the parent.
		boolean vertical = verticalDetector.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && !vertical && Math.abs(ev.getX() - lastX) > touchSlop) {
			dragging = true;
			lastX = ev.getX();
		}
		// True hands the rest of the gesture to onTouchEvent.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_MOVE:
			// A finger moving left 20 px gives scrollBy(20), pulling the next item in.
			scrollBy((int) (lastX - ev.getX()), 0);
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			int offset = getScrollX() - currentBufferIndex * getWidth();
			// A third of the width decides: at width 300, offset 120 gives 1, -120 gives -1 and 50
			// gives 0.
			int step = offset > getWidth() / 3 ? 1 : offset < -getWidth() / 3 ? -1 : 0;
			int target = currentAdapterIndex + step;
			// There is no item beyond the first or last, so drags past either end snap back.
			if (step != 0 && target >= 0 && target < adapter.getCount()) {
				currentAdapterIndex = target;
				refreshViews();
			} else {
				scrollTo(currentBufferIndex * getWidth(), 0);
			}
			return true;
		}
		return false;
	}
}
