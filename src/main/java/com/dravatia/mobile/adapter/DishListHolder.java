package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a dish list row, with image, title, price, count and the add and subtract icons.
 */
public class DishListHolder {
    public ImageView imageView;
    public TextView titleView;
    public TextView priceView;
    public TextView subtitleView;
    public ImageView subIconView;
    public TextView countView;
    public ImageView addIconView;
    final DishListAdapter adapter;

    public DishListHolder(DishListAdapter adapter){
        this.adapter = adapter;
    }
}
