/*
 * Cart change listener that keeps the dish list in step with cart edits. Each add or remove
 * changes the matching dish's count by one through updateDishCount, then redraws the dish list.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.adapter.DishCartChangeListener;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class TakeoutDishChangeListener implements DishCartChangeListener {
    final TakeoutDishActivity activity;

    TakeoutDishChangeListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartDishRemoved(DishInfo dish, TypePinnedSecionItem type, TypePinnedSecionItem menu) {
        // The menu item's type position indexes activity.dishes, and the type item's type position
        // is passed as the third argument. Adds use the same pairing.
        activity.updateDishCount(activity.dishes.get(menu.getTypePosition()), -1,
                type.getTypePosition());
        activity.dishListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCartDishAdded(DishInfo dish, TypePinnedSecionItem type, TypePinnedSecionItem menu) {
        activity.updateDishCount(activity.dishes.get(menu.getTypePosition()), 1,
                type.getTypePosition());
        activity.dishListAdapter.notifyDataSetChanged();
    }

}
