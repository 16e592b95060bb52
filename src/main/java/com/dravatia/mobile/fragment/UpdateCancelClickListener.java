/*
 * Cancel handler for the new-version dialog; it takes no action, so nothing is downloaded.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

class UpdateCancelClickListener implements DialogInterface.OnClickListener {
	
	UpdateCancelClickListener(VersionCheckResponseListener parent){
		this.parent = parent;
	}
	final VersionCheckResponseListener parent;

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
