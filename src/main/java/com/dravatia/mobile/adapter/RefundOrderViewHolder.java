/*
 * Caches the status text view of one RefundOrderAdapter row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class RefundOrderViewHolder {

    final RefundOrderAdapter adapter;

    public TextView statusText;

    public RefundOrderViewHolder(final RefundOrderAdapter adapter) {
        this.adapter = adapter;
    }

}
