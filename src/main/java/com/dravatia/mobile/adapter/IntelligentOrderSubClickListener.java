/*
 * Subtract click for an intelligent order row: it lowers the DishInfo count in dishList at its
 * position, reports it through onDishRemove, and calls notifyDataSetChanged so all rows rebind.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.DishInfo;

class IntelligentOrderSubClickListener implements View.OnClickListener {

    private final int position;
    final IntelligentOrderListAdapter adapter;

    IntelligentOrderSubClickListener(IntelligentOrderListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((DishInfo) adapter.dishList.get(position)).setDishCount(((DishInfo) adapter.dishList.get(position)).getDishCount() - 1);
        adapter.onDishChangeListener.onDishRemove((DishInfo) adapter.dishList.get(position));
        adapter.notifyDataSetChanged();  }
}
