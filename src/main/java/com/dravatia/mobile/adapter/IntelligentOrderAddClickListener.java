/*
 * Add click for an intelligent order row: it raises the DishInfo count in dishList at its
 * position, reports it through onDishAdd, then refreshes the whole adapter so every row rebinds.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.DishInfo;

class IntelligentOrderAddClickListener implements View.OnClickListener {

    private final int position;
    final IntelligentOrderListAdapter adapter;

    IntelligentOrderAddClickListener(IntelligentOrderListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((DishInfo) adapter.dishList.get(position)).setDishCount(((DishInfo) adapter.dishList.get(position)).getDishCount() + 1);
        adapter.onDishChangeListener.onDishAdd((DishInfo) adapter.dishList.get(position));
        adapter.notifyDataSetChanged();
    }

}
