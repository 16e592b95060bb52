/*
 * Dialog button listener that, when clicked, asks the owner's activity to load the online
 * preferential offer for the value captured at construction.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DialogSelectListener implements DialogInterface.OnClickListener {
	final PreferentialErrorListener owner;
	private final String value;

	DialogSelectListener(PreferentialErrorListener owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.loadOnlinePreferential(value);
	}
}
