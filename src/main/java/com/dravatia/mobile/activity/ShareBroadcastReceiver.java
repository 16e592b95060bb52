package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the WeChat share outcome from WXEntryActivity and closes the share page with it.
 */
class ShareBroadcastReceiver extends BroadcastReceiver {

	final ShareActivity activity;

	ShareBroadcastReceiver(ShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.shared = intent.getBooleanExtra("IsWXShared", false);
		activity.finishWithResult();
	}

}
