/*
 * Dialog button listener that deletes one address. The address is fixed when the listener is built
 * and is handed to the activity's deleteAddress on click.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

import com.dravatia.mobile.model.AddressBook;

class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddressManagerActivity activity;

    private final AddressBook address;

    AddressDeleteConfirmListener(AddressManagerActivity addressManagerActivity, AddressBook address) {
        this.activity = addressManagerActivity;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which-button arguments are ignored, so any button wired to this listener
        // deletes.
        activity.deleteAddress(address);
    }
    
}
