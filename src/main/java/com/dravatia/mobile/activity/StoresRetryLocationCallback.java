/*
 * Retry action that calls loadStoreList again on the activity and changes no other state.
 */
package com.dravatia.mobile.activity;

class StoresRetryLocationCallback implements Action {

    StoresRetryLocationCallback(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.loadStoreList();
    }

    final TakeoutStoresListActivity activity;
}
