/*
 * Dialog button listener whose click does nothing itself; the owner reference is kept but not
 * read.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {
	final AddressManagerCheckListener owner;

	DialogNoopListener(AddressManagerCheckListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
