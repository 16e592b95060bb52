/*
 * Caches the type title view of a DishListAdapter section row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishListTextHolder {
    public TextView typeTv;
    final DishListAdapter adapter;

    public DishListTextHolder(DishListAdapter adapter){
        this.adapter = adapter;
    }
}
