/*
 * Caches the single text view of one DishSearchHistoryGridviewAdapter grid cell.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class DishSearchHistoryHolder {
    public TextView textView;

    final DishSearchHistoryGridviewAdapter adapter;

    public DishSearchHistoryHolder(DishSearchHistoryGridviewAdapter adapter) {
        this.adapter = adapter;
    }
}
