/*
 * Caches the type heading view of a DishPackageDetailListAdapter section row.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishPackageDetailTextHolder {
    public TextView typeTv;

    final DishPackageDetailListAdapter adapter;

    public DishPackageDetailTextHolder(DishPackageDetailListAdapter adapter) {
        this.adapter = adapter;
    }
}
