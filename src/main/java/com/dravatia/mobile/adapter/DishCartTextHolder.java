/*
 * Caches the type name and count text view of a DishCartAdapter header row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishCartTextHolder {
    public TextView typeNameCountTv;
    final DishCartAdapter adapter;

    public DishCartTextHolder(DishCartAdapter adapter){
        this.adapter = adapter;
    }
}
