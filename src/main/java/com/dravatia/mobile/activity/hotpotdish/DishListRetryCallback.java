package com.dravatia.mobile.activity.hotpotdish;

import com.dravatia.mobile.activity.Action;

class DishListRetryCallback implements Action {

	final DishListErrorListener errorListener;

	DishListRetryCallback(DishListErrorListener errorListener) {
		super();
		this.errorListener = errorListener;
	}

	/**
	 * Clears the old indicator first, since loadDishes shows a new one.
	 */
	public void perform() {
		this.errorListener.activity.dismissLoading();
		this.errorListener.activity.loadDishes();
	}
}
