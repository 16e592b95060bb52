/*
 * Retry action that hides the loading dialog and calls loadDishes again. It uses the two values
 * the failed request's error listener captured.
 */
package com.dravatia.mobile.activity;

class TakeoutDishRetryCallback implements Action {

    private final String firstValue;

    private final String secondValue;

    final TakeoutDishErrorListener owner;

    TakeoutDishRetryCallback(TakeoutDishErrorListener takeoutDishErrorListener, String firstValue,
            String secondValue) {
        owner = takeoutDishErrorListener;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void perform() {
        owner.activity.dismissLoading();
        owner.activity.loadDishes(firstValue, secondValue);
    }
}
