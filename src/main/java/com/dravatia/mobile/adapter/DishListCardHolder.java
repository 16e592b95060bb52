/*
 * Caches the views of one card-style row of DishListAdapter: image flag, name, special and
 * original prices, and the subtract, count and add controls.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DishListCardHolder {
    public ImageView hasImgIv;
    public TextView nameTv;
    public TextView specialPriceTv;
    public TextView originalPriceTv;
    public ImageView subIv;
    public TextView countTv;
    public ImageView addIv;
    final DishListAdapter adapter;

    public DishListCardHolder(DishListAdapter adapter){
        this.adapter = adapter;
    }
}
