/*
 * Pull-to-refresh handler for the stores list: pulling down calls loadStoreList, and pulling up
 * requests more stores in append mode.
 */
package com.dravatia.mobile.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dravatia.mobile.application.MyApplication;

class StoresRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    StoresRefreshListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> listview) {
        activity.loadStoreList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listview) {
        TakeoutStoresListActivity takeoutstoreslistactivity = activity;
        // loadStartIndex 1 makes StoresResponseListener append normal stores to the existing lists
        // instead of rebuilding them, so it must be set before loadStores is called.
        takeoutstoreslistactivity.loadStartIndex = 1;
        TakeoutStoresListActivity takeoutstoreslistactivity1 = activity;
        takeoutstoreslistactivity1.loadStores(MyApplication.getInstance().getUser(), MyApplication.getInstance().getAddressBook());
    }

    final TakeoutStoresListActivity activity;
}
