/*
 * Caches one StoreSearchAdapter row's image, name, score, distance, address and price views and
 * its embedded NoScrollGridView.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.mobile.view.NoScrollGridView;

public class StoreSearchViewHolder {

    final StoreSearchAdapter adapter;

    public ImageView image;

    public TextView nameText;

    public TextView scoreText;

    public TextView distanceText;

    public TextView addressText;

    public TextView priceText;

    public NoScrollGridView dishGrid;

    public StoreSearchViewHolder(final StoreSearchAdapter adapter) {
        this.adapter = adapter;
    }

}
