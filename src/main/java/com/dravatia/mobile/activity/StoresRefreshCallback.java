/*
 * Retry action that hides the stores list, then reloads stores for the current user and address
 * taken from MyApplication.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.dravatia.mobile.application.MyApplication;

class StoresRefreshCallback implements Action {

    StoresRefreshCallback(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform() {

        // INVISIBLE keeps the list's layout space, and StoresResponseListener makes the list
        // VISIBLE again on an accepted response.
        activity.storesListView.setVisibility(View.INVISIBLE);
        TakeoutStoresListActivity takeoutstoreslistactivity = activity;
        takeoutstoreslistactivity.loadStores(MyApplication.getInstance().getUser(), MyApplication.getInstance().getAddressBook());
    }

    final TakeoutStoresListActivity activity;
}
