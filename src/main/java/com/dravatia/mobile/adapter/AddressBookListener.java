/*
 * Callbacks that report edit, delete or select actions on a single AddressBook entry.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.AddressBook;

public interface AddressBookListener {

    public void onAddressEdit(AddressBook address);

    public void onAddressDelete(AddressBook address);

    public void onAddressSelect(AddressBook address);

}
