package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a dish search result row, with image, name, price, count and the add and
 * subtract icons.
 */
public class DishSearchListHolder {
    public ImageView imageView;
    public TextView nameView;
    public TextView priceView;
    public TextView subtitleView;
    public ImageView subIconView;
    public TextView countView;
    public ImageView addIconView;
    final DishSearchListAdapter adapter;

    public DishSearchListHolder(DishSearchListAdapter adapter){
        this.adapter = adapter;
    }
}
