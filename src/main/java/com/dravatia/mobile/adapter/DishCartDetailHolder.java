/*
 * Caches one cart detail row's views for DishCartAdapter; the count view and the add and subtract
 * icons are package-private, the rest public.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class DishCartDetailHolder {
    public TextView nameTv;
    TextView countTv;
    public TextView priceTv;
    ImageView subIv;
    ImageView addIv;
    final DishCartAdapter adapter;

    public DishCartDetailHolder(DishCartAdapter adapter) {
        this.adapter = adapter;
    }
}
