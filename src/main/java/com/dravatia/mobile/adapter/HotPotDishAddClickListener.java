/*
 * Add click for a hot pot dish row: it raises the DishInfo count at its position by one, makes
 * countView and layout visible, reports the change to the adapter's listener, then shows the new
 * total.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;

class HotPotDishAddClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    private final RelativeLayout layout;
    private final TextView totalView;
    final HotPotDishDetailAdapter adapter;

    HotPotDishAddClickListener(HotPotDishDetailAdapter adapter,int position, TextView countView, RelativeLayout layout, TextView totalView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
        this.layout = layout;
        this.totalView = totalView;
    }

    @Override
    public void onClick(View v) {
        ((DishInfo) adapter.list.get(position)).setDishCount(((DishInfo) adapter.list.get(position)).getDishCount() + 1);
        countView.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        // Called with no null check, so onDishChangeListener must be set; the count is already
        // raised, so the listener sees the new value.
        adapter.onDishChangeListener.onDishAdded((DishInfo) adapter.list.get(position), 1);

        totalView.setText(((DishInfo) adapter.list.get(position)).getDishCount() + "");
    }
}
