/*
 * Pay-button handler for one order row; a click hands the adapter's order at the stored position
 * to its pay listener, and is ignored while that listener is null.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

class OrderPayClickListener implements View.OnClickListener {

    final OrdersListAdapter adapter;

    private final int position;

    OrderPayClickListener(final OrdersListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.payListener != null) {
            adapter.payListener.onPay(adapter.list.get(position));
        }
    }
}
