/*
 * Caches a menu-type group row's icon, name text and expand indicator for OrderDetailDishAdapter's
 * group views.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DishGroupViewHolder {

    final OrderDetailDishAdapter adapter;

    public ImageView icon;
    public TextView nameText;
    public ImageView indicator;

    public DishGroupViewHolder(final OrderDetailDishAdapter adapter) {
        this.adapter = adapter;
    }

}
