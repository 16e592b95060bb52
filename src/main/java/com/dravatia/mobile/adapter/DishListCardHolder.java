package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a card-style dish list row, holding the same views as DishListHolder.
 */
public class DishListCardHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView subtitleView;
    public ImageView subIconView;
    public TextView countView;
    public ImageView addIconView;
    final DishListAdapter adapter;

    public DishListCardHolder(DishListAdapter adapter){
        this.adapter = adapter;
    }
}
