/*
 * Dialog button listener, used as the cancel choice of the load-failure dialog, that closes the
 * order detail activity.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
	final OrderLoadErrorListener owner;

	FinishActivityListener(OrderLoadErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
