/*
 * Negative-button handler for a home screen dialog; it takes no action of its own.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class HomeDialogCancelListener implements DialogInterface.OnClickListener {
	HomeDialogCancelListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	final HomeFragment fragment;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
