/*
 * Working replacement for the customised XListView (me.maxwin.view.XListView): a ListView with a
 * header (tap it or pull the list down from the top: onRefresh) and a "加载更多" footer (tap it or
 * push the list up at its end while pull-load is on: onLoadMore). Header and footer are built in code.
 */
package me.maxwin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView headerText;
	private final TextView timeText;
	private final TextView footerText;
	private final LinearLayout footer;
	private final float pullDistance;
	private IXListViewListener listener;
	private boolean pullLoad;
	private boolean downAtTop;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pullDistance = 50 * getResources().getDisplayMetrics().density;
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerText = label(header, "下拉刷新");
		timeText = label(header, "");
		header.setOnClickListener(v -> refresh());
		addHeaderView(header, null, false);
		footer = new LinearLayout(context);
		footerText = label(footer, "加载更多");
		footerText.setVisibility(GONE);
		footerText.setOnClickListener(v -> loadMore());
		addFooterView(footer, null, false);
	}

	private static TextView label(LinearLayout parent, String text) {
		TextView tv = new TextView(parent.getContext());
		tv.setText(text);
		tv.setTextColor(Color.GRAY);
		tv.setGravity(Gravity.CENTER);
		tv.setPadding(0, 16, 0, 16);
		parent.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return tv;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerText.setVisibility(enable ? VISIBLE : GONE);
	}

	/** true takes the footer out of the list (getFooterViewsCount() is then 0), false puts it back. */
	public void setfooterHiden(boolean hidden) {
		if (hidden && getFooterViewsCount() > 0)
			removeFooterView(footer);
		else if (!hidden && getFooterViewsCount() == 0)
			addFooterView(footer, null, false);
	}

	public void stopRefresh() {
		headerText.setText("下拉刷新");
	}

	public void stopLoadMore() {
		footerText.setText("加载更多");
	}

	public void setRefreshTime(String time) {
		timeText.setText("最近更新: " + time);
	}

	private void refresh() {
		headerText.setText("正在刷新...");
		if (listener != null)
			listener.onRefresh();
	}

	private void loadMore() {
		if (!pullLoad)
			return;
		footerText.setText("正在加载...");
		if (listener != null)
			listener.onLoadMore();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			downAtTop = getFirstVisiblePosition() == 0;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dy = ev.getY() - downY;
			if (downAtTop && dy > pullDistance)
				refresh();
			else if (-dy > pullDistance && getFooterViewsCount() > 0 && getLastVisiblePosition() == getCount() - 1)
				loadMore();
		}
		return handled;
	}
}
