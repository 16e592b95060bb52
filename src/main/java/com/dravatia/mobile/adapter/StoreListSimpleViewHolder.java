/*
 * Caches the name text view of a simple StoresListAdaper row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class StoreListSimpleViewHolder {

    final StoresListAdaper adapter;

    public TextView nameText;

    public StoreListSimpleViewHolder(final StoresListAdaper adaper) {
        this.adapter = adaper;
    }

}
