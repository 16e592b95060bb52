/*
 * Caches the name text view of one CityIndexListViewAdapter row for reuse on recycling.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class CityIndexViewHolder {

    final CityIndexListViewAdapter adapter;

    public TextView nameText;

    public CityIndexViewHolder(final CityIndexListViewAdapter adapter) {
        this.adapter = adapter;
    }

}
