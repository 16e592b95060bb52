/*
 * Retry action for the no-network view: each perform sends the detail request again through
 * loadDetail.
 */
package com.dravatia.mobile.activity.huodong;

import com.dravatia.mobile.activity.Action;

class RetryListener implements Action {
	
	final HuoDongActivity activity;
	
	RetryListener(HuoDongActivity activity){
		this.activity = activity;
	}

	@Override
	public void perform() {
		activity.loadDetail();
	}
}
