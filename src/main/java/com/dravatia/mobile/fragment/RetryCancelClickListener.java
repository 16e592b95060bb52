/*
 * Cancel handler for the version-check retry dialog; it takes no action, so no new check starts.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class RetryCancelClickListener implements DialogInterface.OnClickListener {
	RetryCancelClickListener(VersionCheckErrorListener parent){
		this.parent = parent;
	}

	final VersionCheckErrorListener parent;

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
