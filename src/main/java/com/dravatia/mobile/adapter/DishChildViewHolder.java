/*
 * Caches a dish row's name, price and count text views for OrderDetailDishAdapter's child views.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishChildViewHolder {

    final OrderDetailDishAdapter adapter;

    public TextView nameText;
    public TextView priceText;
    public TextView countText;

    public DishChildViewHolder(final OrderDetailDishAdapter adapter) {
        this.adapter = adapter;
    }

}
