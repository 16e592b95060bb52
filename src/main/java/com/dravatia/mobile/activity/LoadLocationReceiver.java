package com.dravatia.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Locates the user now; LocationResultHandler's what 0 makes the fix the default address.
 */
class LoadLocationReceiver extends BroadcastReceiver {

	final MainActivity activity;

	LoadLocationReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.sessionService.requestLocation(0);
	}

}
