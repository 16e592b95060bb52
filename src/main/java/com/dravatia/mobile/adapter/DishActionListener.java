/*
 * Callbacks for adding or removing a DishInfo item.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.DishInfo;

public interface DishActionListener {

    public void onDishAdd(DishInfo dishInfo);

    public void onDishRemove(DishInfo dishInfo);

}
