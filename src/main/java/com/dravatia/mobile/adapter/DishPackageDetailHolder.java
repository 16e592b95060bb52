/*
 * Caches a package detail row's name, price and count views for DishPackageDetailListAdapter.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishPackageDetailHolder {
    public TextView nameTv;
    public TextView priceTv;
    public TextView countTv;

    final DishPackageDetailListAdapter adapter;

    public DishPackageDetailHolder(DishPackageDetailListAdapter adapter) {
        this.adapter = adapter;
    }
}
