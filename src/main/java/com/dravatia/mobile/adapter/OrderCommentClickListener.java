/*
 * Comment-button handler for one order row; a click passes the adapter's order at the stored
 * position to its comment listener, and does nothing while that listener is null.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

class OrderCommentClickListener implements View.OnClickListener {

    final OrdersListAdapter adapter;

    private final int position;

    OrderCommentClickListener(final OrdersListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.commentListener != null) {
            adapter.commentListener.onComment(adapter.list.get(position));
        }
    }
}
