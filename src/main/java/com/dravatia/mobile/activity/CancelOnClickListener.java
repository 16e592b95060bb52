/*
 * Dialog button listener whose click only cancels the dialog; the owner reference is stored but
 * not read here.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener {
	final PreferentialErrorListener owner;

	CancelOnClickListener(PreferentialErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
