/*
 * Quick add click for a hot pot row: it raises the DishInfo count at its position by one, reports
 * one unit added to the adapter's listener, then writes the new count into countView.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;

class HotPotDishQuickAddClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    final HotPotDishDetailAdapter adapter;

    HotPotDishQuickAddClickListener(HotPotDishDetailAdapter adapter,int position, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        ((DishInfo) adapter.list.get(position)).setDishCount(((DishInfo) adapter.list.get(position)).getDishCount() + 1);
        // No null check, so the listener must be set before any click.
        adapter.onDishChangeListener.onDishAdded((DishInfo) adapter.list.get(position), 1);

        countView.setText(((DishInfo) adapter.list.get(position)).getDishCount() + "");
    }
}
