/*
 * Working replacement for Android-PullToRefresh's PullToRefreshBase
 * (com.handmark.pulltorefresh.library): a vertical LinearLayout holding the refreshable view
 * between two text indicators. Pulling down at the top calls onPullDownToRefresh; pushing up at
 * the end (Mode.BOTH) calls onPullUpToRefresh. No bounce animation.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * The library's Mode has more values, such as DISABLED and PULL_FROM_END; only these two exist
	 * here.
	 */
	public enum Mode {
		PULL_FROM_START, BOTH
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Holds the refreshable view (and the empty view, if any). */
	protected final FrameLayout wrapper;
	private final T refreshableView;
	private final Indicator start;
	private final Indicator end;
	private final float pullDistance;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean downAtStart;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pullDistance = 50 * getResources().getDisplayMetrics().density;
		start = new Indicator(context);
		end = new Indicator(context);
		wrapper = new FrameLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(start);
		addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(end);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	/**
	 * Returns one indicator, the start one whenever includeStart is true, and ignores includeEnd;
	 * the library returns a proxy that passes labels to every layout asked for.
	 */
	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return includeStart ? start : end;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		start.setVisibility(GONE);
		end.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		boolean atEnd = mode == Mode.BOTH && -dy > 0 && isReadyForPullEnd();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downAtStart = isReadyForPullStart();
			break;
		case MotionEvent.ACTION_MOVE:
			if (refreshing)
				break;
			if (downAtStart && dy > 0)
				start.show(dy > pullDistance ? start.release : start.pull);
			else if (atEnd)
				end.show(-dy > pullDistance ? end.release : end.pull);
			break;
		case MotionEvent.ACTION_UP:
			if (downAtStart && dy > pullDistance) {
				refreshing = true;
				start.show(start.refreshing);
				if (listener != null)
					listener.onPullDownToRefresh(this);
			} else if (atEnd && -dy > pullDistance) {
				refreshing = true;
				end.show(end.refreshing);
				if (listener != null)
					listener.onPullUpToRefresh(this);
			} else if (!refreshing)
				onRefreshComplete();
			break;
		}
		// Every event still reaches the list, even during a pull, unlike the library, which
		// intercepts a pull gesture.
		return super.dispatchTouchEvent(ev);
	}

	private static class Indicator extends LinearLayout implements ILoadingLayout {
		final TextView label;
		final TextView time;
		CharSequence pull, refreshing, release;

		Indicator(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setVisibility(GONE);
			label = text(context);
			time = text(context);
			time.setVisibility(GONE);
		}

		private TextView text(Context context) {
			TextView tv = new TextView(context);
			tv.setTextColor(Color.GRAY);
			tv.setGravity(Gravity.CENTER);
			addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			return tv;
		}

		void show(CharSequence text) {
			label.setText(text);
			setVisibility(VISIBLE);
		}

		@Override
		public void setLastUpdatedLabel(CharSequence label) {
			time.setText(label);
			time.setVisibility(VISIBLE);
		}

		@Override
		public void setPullLabel(CharSequence pullLabel) {
			pull = pullLabel;
		}

		@Override
		public void setRefreshingLabel(CharSequence refreshingLabel) {
			refreshing = refreshingLabel;
		}

		@Override
		public void setReleaseLabel(CharSequence releaseLabel) {
			release = releaseLabel;
		}
	}
}
