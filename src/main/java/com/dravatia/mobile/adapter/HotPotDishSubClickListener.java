/*
 * Subtract click for a hot pot row: it lowers the DishInfo count at its position by one, reports
 * one unit removed to the adapter's listener, then writes the new count to countView.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;

class HotPotDishSubClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    final HotPotDishDetailAdapter adapter;

    HotPotDishSubClickListener(HotPotDishDetailAdapter adapter,int position, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        ((DishInfo) adapter.list.get(position)).setDishCount(((DishInfo) adapter.list.get(position)).getDishCount() - 1);
        // Invoked without a null check, so onDishChangeListener must be set.
        adapter.onDishChangeListener.onDishSubtracted((DishInfo) adapter.list.get(position), 1);

        countView.setText(((DishInfo) adapter.list.get(position)).getDishCount() + "");
    }
}
