/*
 * Retry action given to the no-network view; it reloads the store info through the error
 * listener's activity.
 */
package com.dravatia.mobile.activity;

class StoreDetailRetryCallback implements Action {

    final StoreDetailErrorListener owner;

    StoreDetailRetryCallback(StoreDetailErrorListener storeDetailErrorListener){
        this.owner = storeDetailErrorListener;
    }

    @Override
    public void perform() {
        owner.activity.loadStoreInfo();
    }
}
