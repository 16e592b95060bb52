/*
 * Orders dishes from the highest to the lowest price times special discount, so a dish at 20 with
 * discount 0.8 (16) sorts before one at 10 with discount 1 (10).
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.dravatia.mobile.model.DishInfo;

import java.util.Comparator;

class DishPriceComparator implements Comparator {

	final DishListResponseListener responseListener;

	DishPriceComparator(DishListResponseListener responseListener) {
		super();
		this.responseListener = responseListener;
	}

	public int compareByDiscountedPrice(DishInfo dishinfo, DishInfo dishinfo1) {
		return Double.compare(dishinfo1.getPrice() * dishinfo1.getSpecialDiscount(), dishinfo.getPrice() * dishinfo.getSpecialDiscount());
	}

	@Override
	public int compare(Object obj, Object obj1) {
		return compareByDiscountedPrice((DishInfo) obj, (DishInfo) obj1);
	}
}
