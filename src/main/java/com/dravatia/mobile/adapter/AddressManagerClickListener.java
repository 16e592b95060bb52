/*
 * Click handler bound to one address row: the position is fixed when it is built, and a click
 * reads the adapter's list entry at that position, casts it to AddressBook and passes it to the
 * select callback.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

import com.dravatia.mobile.model.AddressBook;

class AddressManagerClickListener implements View.OnClickListener {

    final AddressManagerListAdapter adapter;

    private final int position;

    AddressManagerClickListener(final AddressManagerListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onAddressManagerListener.onAddressSelect((AddressBook)adapter.list.get(position));
    }
}
