/*
 * Caches the status and time text views, the icon and the connecting line view of one
 * OrderDetailStatusListAdapter row for reuse.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class OrderDetailStatusViewHolder {

    final OrderDetailStatusListAdapter adapter;

    public TextView statusText;
    public TextView timeText;

    public ImageView icon;

    public View line;

    public OrderDetailStatusViewHolder(final OrderDetailStatusListAdapter orderDetailStatusListAdapter) {
        this.adapter = orderDetailStatusListAdapter;
    }

}
