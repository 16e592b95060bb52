/*
 * Dialog button handler that cancels its dialog, so the prompt closes without reloading dining
 * times.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final DiningTimeErrorListener parent;

	CancelClickListener(DiningTimeErrorListener diningTimeErrorListener) {
		this.parent = diningTimeErrorListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
