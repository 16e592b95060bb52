/*
 * Pull-to-refresh callbacks for the store list: pulling down clears the stored list and searches
 * from page 0, and pulling up requests the next page.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StoresRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final HotPotDishStoresListActivity activity;

	StoresRefreshListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
		activity.stores.clear();
		activity.resetAndLoad();
	}

	public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
		activity.loadNextPage();
	}
}
