package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {
	final AddressCheckCallback owner;

	DialogNoopListener(AddressCheckCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
