/*
 * Add click for a search result row: it calls DishSearchListAdapter.onDishAdd with its count view
 * and the DishInfo and TypePinnedSecionItem at its captured position in dishsList and typesList,
 * which must be aligned.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishSearchAddClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    final DishSearchListAdapter adapter;

    DishSearchAddClickListener(DishSearchListAdapter adapter,TextView countView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onDishAdd(countView, (DishInfo) adapter.dishsList.get(position), (TypePinnedSecionItem) adapter.typesList.get(position));
    }
}
