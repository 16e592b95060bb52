/*
 * Retry action shown with the address page's no-network view; performing it closes the list's
 * refresh state and shows a toast asking the user to refresh later.
 */
package com.dravatia.mobile.activity;

import android.widget.Toast;

class AddressPageRetryAction implements Action {
	private final AddressPageErrorListener errorListener;
	
	AddressPageRetryAction(AddressPageErrorListener errorListener){
		this.errorListener = errorListener;
	}

	@Override
	public void perform() { 
		errorListener.activity.finishRefresh(errorListener.activity.listView);
		Toast.makeText(errorListener.activity, "网络不稳定,请稍后刷新", Toast.LENGTH_SHORT).show();
	}
}
