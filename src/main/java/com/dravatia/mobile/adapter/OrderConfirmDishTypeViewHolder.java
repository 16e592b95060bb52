/*
 * Caches the name text view of one OrderConfirmDishTypeGridviewAdapter cell.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class OrderConfirmDishTypeViewHolder {

    final OrderConfirmDishTypeGridviewAdapter adapter;
    public TextView nameText;

    public OrderConfirmDishTypeViewHolder(final OrderConfirmDishTypeGridviewAdapter adapter) {
        this.adapter = adapter;
    }

}
