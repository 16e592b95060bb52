/*
 * Retry action for the no-network view that clears the loading indicator before loadStores shows a
 * new one, keeping the current page index.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.dravatia.mobile.activity.Action;

class StoresListRetryCallback implements Action {

	final StoresListErrorListener errorListener;

	StoresListRetryCallback(StoresListErrorListener storeslisterrorlistener) {
		super();
		errorListener = storeslisterrorlistener;
	}

	public void perform() {
		errorListener.activity.dismissLoading();
		errorListener.activity.loadStores();
	}
}
