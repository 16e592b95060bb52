/*
 * Edit click for one address row: the AddressBook at the position captured at construction goes to
 * the adapter's onAddressEdit, and with no listener set the click is ignored.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.AddressBook;

class AddressSelectClickListener implements View.OnClickListener {
    private final int position;
    final AddressManagerListAdapter adapter;

    AddressSelectClickListener(AddressManagerListAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onAddressManagerListener != null) {
            adapter. onAddressManagerListener.onAddressEdit((AddressBook) adapter.list.get(position));
        }
    }
}
