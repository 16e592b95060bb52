/*
 * Caches a DishListAdapter dish row's views: dish image, name, special and original price, and the
 * subtract icon, count text and add icon.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DishListHolder {
    public ImageView dishIv;
    public TextView nameTv;
    public TextView specialPriceTv;
    public TextView originalPriceTv;
    public ImageView subIv;
    public TextView countTv;
    public ImageView addIv;
    final DishListAdapter adapter;

    public DishListHolder(DishListAdapter adapter){
        this.adapter = adapter;
    }
}
