/*
 * Dialog button listener whose onClick does nothing. It keeps a reference to the activity but does
 * not use it when clicked.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class AddressDialogNoopListener implements DialogInterface.OnClickListener {
    final AddressManagerActivity activity;

    AddressDialogNoopListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
