/*
 * Callback reporting a search-result dish whose count rose or fell, with an index.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.DishInfo;

public interface DishSearchChangeListener {
    public void onDishAdded(DishInfo dishInfo,int index);

    public void onDishSubtracted(DishInfo dishInfo,int index);
}
