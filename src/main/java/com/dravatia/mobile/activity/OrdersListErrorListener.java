/*
 * When the orders request fails, it hides the loading indicator and shows the no-network view,
 * whose retry calls loadOrders through OrdersListRetryCallback.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrdersListErrorListener implements Response.ErrorListener {

    OrdersListErrorListener(TakeoutOrdersListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        activity.showNoNetworkView(new OrdersListRetryCallback(this));
    }

    final TakeoutOrdersListActivity activity;
}
