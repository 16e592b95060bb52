/*
 * Retry action for the no-network view that runs checkAddress again, which reuses a held address
 * book or requests the default address once more.
 */
package com.dravatia.mobile.activity.hotpotdish;

import com.dravatia.mobile.activity.Action;

class DefaultAddressRetryCallback implements Action {

	final DefaultAddressErrorListener errorListener;

	DefaultAddressRetryCallback(DefaultAddressErrorListener defaultaddresserrorlistener) {
		super();
		this.errorListener = defaultaddresserrorlistener;
	}

	public void perform() {
		errorListener.activity.checkAddress();
	}
}
