/*
 * Forwards add and subtract events from the dish search list to
 * TakeoutDishActivity.updateDishCount as deltas of +1 and -1.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.adapter.DishSearchChangeListener;
import com.dravatia.mobile.model.DishInfo;

class DishAdapterListener implements DishSearchChangeListener {

    DishAdapterListener(TakeoutDishActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDishAdded(DishInfo dish, int position) {
        // Each event sends a fixed delta with the dish and its row.
        activity.updateDishCount(dish, 1, position);
    }

    @Override
    public void onDishSubtracted(DishInfo dish, int position) {
        // Mirrors onDishAdded with a negative delta, so one add followed by one subtract nets to
        // zero.
        activity.updateDishCount(dish, -1, position);
    }

    final TakeoutDishActivity activity;


}
