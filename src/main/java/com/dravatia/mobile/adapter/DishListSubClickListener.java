/*
 * Forwards a subtract click to DishListAdapter.onDishSub, giving it the row's count view and the
 * DishInfo and TypePinnedSecionItem at the same index of dishsList and typesList, so both lists
 * must correspond.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishListSubClickListener implements View.OnClickListener {
    private final TextView countView;
    private final int position;
    final DishListAdapter adapter;

    DishListSubClickListener(DishListAdapter adapter,TextView countView, int position) {
        this.adapter = adapter;
        this.countView = countView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onDishSub(countView, (DishInfo) adapter.dishsList.get(position), (TypePinnedSecionItem) adapter.typesList.get(position));
    }
}
