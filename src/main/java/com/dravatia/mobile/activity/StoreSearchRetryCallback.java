/*
 * Retry action from the no-network view. It stops the list's refresh state, then runs a new search
 * in the activity.
 */
package com.dravatia.mobile.activity;

class StoreSearchRetryCallback implements Action {

    final StoreSearchErrorListener owner;

    StoreSearchRetryCallback(StoreSearchErrorListener storeSearchErrorListener) {
        owner = storeSearchErrorListener;
    }

    @Override
    public void perform() {
        owner.activity.finishRefresh(owner.activity.listView);
        owner.activity.searchStores();
    }
}
