/*
 * Working replacement for the app's PullToRefreshPinnedSectionListView
 * (com.handmark.pulltorefresh.library): a PullToRefreshListView whose list is a
 * com.hb.views.PinnedSectionListView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hb.views.PinnedSectionListView;

public class PullToRefreshPinnedSectionListView extends PullToRefreshListView {

	public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView lv = new PinnedSectionListView(context, attrs);
		lv.setId(android.R.id.list);
		return lv;
	}
}
