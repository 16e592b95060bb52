/*
 * Subtract button click for a dish list row, passing its count view with the dishsList and
 * typesList entries at its captured position to the adapter's onDishSub.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishListSubButtonClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    final DishListAdapter adapter;


    DishListSubButtonClickListener(DishListAdapter adapter,TextView countView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // The position is fixed at construction, so both lists must be aligned at that index.
        adapter.   onDishSub(countView, (DishInfo) adapter.dishsList.get(position), (TypePinnedSecionItem) adapter.typesList.get(position));      }
}
