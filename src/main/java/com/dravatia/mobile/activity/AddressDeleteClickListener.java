/*
 * Dialog button handler that, whatever button is pressed, passes the AddressBook it was built with
 * to onAddressEdit on the activity held by the given AddressManagerCheckListener.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

import com.dravatia.mobile.model.AddressBook;

class AddressDeleteClickListener implements DialogInterface.OnClickListener {
    final AddressManagerCheckListener activity;
    private final AddressBook book;

    AddressDeleteClickListener(AddressManagerCheckListener activity, AddressBook book) {
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.activity.onAddressEdit(book);
    }
}
