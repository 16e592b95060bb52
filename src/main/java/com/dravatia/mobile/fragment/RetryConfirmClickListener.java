/*
 * Confirm handler for the version-check retry dialog; it reaches the settings fragment through the
 * error listener and runs the update check again.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class RetryConfirmClickListener implements DialogInterface.OnClickListener {
	RetryConfirmClickListener(VersionCheckErrorListener parent){
		this.parent = parent;
	}

	final VersionCheckErrorListener parent;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.fragment.checkUpdate();
	}
}
