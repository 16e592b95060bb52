/*
 * Callback reporting a dish whose count went up or down, with an index.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.DishInfo;

public interface DishListChangeListener {
    public void onDishAdded(DishInfo dishInfo,int index);
    public void onDishSubtracted(DishInfo dishInfo,int index);
}
