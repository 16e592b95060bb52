/*
 * Caches one StoresListAdaper row's image, name, score, distance, address and price views, its
 * embedded NoScrollGridView and a badge image.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.mobile.view.NoScrollGridView;

public class StoreListViewHolder {

    final StoresListAdaper adapter;

    public ImageView image;

    public TextView nameText;

    public TextView scoreText;

    public TextView distanceText;

    public TextView addressText;

    public TextView priceText;

    public NoScrollGridView dishGrid;

    public ImageView badge;

    public StoreListViewHolder(final StoresListAdaper adaper) {
        this.adapter = adaper;
    }

}
