/*
 * Caches a DishTypeAdapter row's type name view and its dish count view.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishTypeHolder {
    public TextView typeTv;
    public TextView dishCountTv;
    final DishTypeAdapter adapter;

    public  DishTypeHolder(DishTypeAdapter adapter){
        this.adapter = adapter;
    }
}
