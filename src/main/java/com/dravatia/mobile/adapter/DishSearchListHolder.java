/*
 * Caches a DishSearchListAdapter row's views: dish image, name, special and original prices, and
 * the subtract icon, count text and add icon.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DishSearchListHolder {
    public ImageView dishIv;
    public TextView nameTv;
    public TextView specialPriceTv;
    public TextView originalPriceTv;
    public ImageView subIv;
    public TextView countTv;
    public ImageView addIv;
    final DishSearchListAdapter adapter;

    public DishSearchListHolder(DishSearchListAdapter adapter){
        this.adapter = adapter;
    }
}
