/*
 * Button handler for the main activity's warning dialog that clears the activity's reference
 * before dismissing it, so the field no longer points at a closed dialog.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DismissDialogListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.warningDialog = null;
		dialog.dismiss();
	}

}
