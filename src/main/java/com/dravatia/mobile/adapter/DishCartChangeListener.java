/*
 * Callback for cart count changes; DishCartAddClickListener passes the dish, the menu item found
 * for it and its entry in the all-dish list.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

public interface DishCartChangeListener {
	public void onCartDishAdded(DishInfo dishInfo, TypePinnedSecionItem menuItem, TypePinnedSecionItem dishItemInAllDishList);

	public void onCartDishRemoved(DishInfo dishInfo, TypePinnedSecionItem menuItem, TypePinnedSecionItem dishItemInAllDishList);
}
