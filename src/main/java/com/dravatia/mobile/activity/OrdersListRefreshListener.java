/*
 * Maps pull-to-refresh gestures on the orders list: pulling down calls refreshOrders and pulling
 * up calls loadMoreOrders. OrdersListResponseListener then merges each result according to the
 * activity's loadMode.
 */
package com.dravatia.mobile.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrdersListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

    OrdersListRefreshListener(TakeoutOrdersListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshview) {
        activity.refreshOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshview) {
        activity.loadMoreOrders();
    }

    final TakeoutOrdersListActivity activity;
}
