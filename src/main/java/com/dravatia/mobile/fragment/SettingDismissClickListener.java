/*
 * Dismiss handler for a settings dialog button; it takes no action of its own.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class SettingDismissClickListener implements DialogInterface.OnClickListener {
	SettingDismissClickListener(SettingFragment fragment){
		this.fragment= fragment;
	}
	final SettingFragment fragment;
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
