/*
 * Row click handler for StoresListAdaper: a click casts the store list entry at the stored
 * position to Stores and passes it to the adapter's store click listener.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.Stores;

class StoreItemClickListener implements View.OnClickListener {

    final StoresListAdaper adapter;

    private final int position;

    StoreItemClickListener(final StoresListAdaper adaper, final int position) {
        this.adapter = adaper;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.storeClickListener.onStoreClick((Stores)adapter.storesList.get(position));
    }
}
