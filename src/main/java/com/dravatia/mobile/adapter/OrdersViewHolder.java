/*
 * Caches the order number, status, time and price text views plus the pay and comment buttons of
 * one OrdersListAdapter row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

class OrdersViewHolder {

    final OrdersListAdapter adapter;

    public TextView orderNo;

    public TextView statusText;

    public TextView timeText;

    public TextView priceText;

    TextView payButton;
    TextView commentButton;

    OrdersViewHolder(final OrdersListAdapter adapter) {
        this.adapter = adapter;
    }

}
