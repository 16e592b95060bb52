/*
 * Parses a Volley string response into OrderInfo items and merges them into the activity's orders
 * by loadMode: 0 replaces the list and sets pageIndex to 1, and 1 appends and advances pageIndex.
 * A status rejected by handleDialogAction skips the merge, but the last-updated label and
 * onRefreshComplete still run, so the refresh spinner stops either way.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

class OrdersListResponseListener implements Response.Listener {

    OrdersListResponseListener(TakeoutOrdersListActivity activity)
    {
        this.activity = activity;
    }

    public void handleOrdersResponse(String json) {

        // Loading is dismissed first, so the indicator disappears even when the status is
        // rejected.
        activity.dismissLoading();
        BaseArrayModel baseArrayModel = BaseArrayModel.fromJson(json, OrderInfo.class);
        if (activity.handleDialogAction(baseArrayModel.getStatus())) {
            activity.listView.setVisibility(View.VISIBLE);
            // A null or empty page leaves pageIndex as it was; on a refresh it empties the list.
            if (baseArrayModel.getData() != null && baseArrayModel.getData().size() != 0)
            {
                if (activity.loadMode == 0)
                {
                    activity.orders.clear();
                    activity.orders.addAll(baseArrayModel.getData());
                    // Example: after a refresh pageIndex is 1, and two further load-more responses
                    // with data take it to 3.
                    activity.pageIndex = 1;
                } else
                if (activity.loadMode == 1)
                {
                    activity.orders.addAll(baseArrayModel.getData());
                    activity.pageIndex++;
                }
                activity.adapter.notifyDataSetChanged();
            } else if (activity.loadMode == 0)
            {
                activity.orders.clear();
                activity.adapter.notifyDataSetChanged();
            }
        }
        // The label uses month, day, hour and minute from the device clock and is set only on the
        // start loading layout (start true, end false).
        activity.listView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel((new StringBuilder("\u4E0A\u6B21\u5237\u65B0\u65F6\u95F4:")).append(new SimpleDateFormat("MM-dd HH:mm").format(new Date())).toString());
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onResponse(Object obj) {
        // The listener is raw-typed, so the Object is cast, and a non-String response fails here.
        handleOrdersResponse((String)obj);
    }

    final TakeoutOrdersListActivity activity;
}
