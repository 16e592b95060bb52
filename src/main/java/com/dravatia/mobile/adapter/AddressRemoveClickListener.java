/*
 * Delete click for one address row: it fetches the AddressBook at the position fixed when the
 * listener was made and passes it to the adapter's onAddressDelete, if a listener is set.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.AddressBook;

class AddressRemoveClickListener implements View.OnClickListener {
    private final int position;
    final AddressManagerListAdapter adapter;

    AddressRemoveClickListener(AddressManagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onAddressManagerListener != null) {
            adapter. onAddressManagerListener.onAddressDelete((AddressBook) adapter.list.get(position));
        }
    }
}
