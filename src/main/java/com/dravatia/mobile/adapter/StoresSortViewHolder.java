/*
 * Caches the name text view of one StoresSortGridviewAdapter cell.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class StoresSortViewHolder {

    final StoresSortGridviewAdapter adapter;
    public TextView nameText;

    public StoresSortViewHolder(final StoresSortGridviewAdapter adapter) {
        this.adapter = adapter;
    }

}
