/*
 * Callback invoked with the Stores entry the user clicked.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.Stores;

public interface StoreClickListener {

    public void onStoreClick(Stores store);

}
