package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {
	final CheckAddressListener2 owner;

	DialogNoopListener(CheckAddressListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
