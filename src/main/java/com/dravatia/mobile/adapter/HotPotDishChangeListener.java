/*
 * Callback carrying a dish and how many units were added or removed.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.DishInfo;

public interface HotPotDishChangeListener {
    public void onDishAdded(DishInfo dishInfo, int count);

    public void onDishSubtracted(DishInfo dishInfo, int count);
}
