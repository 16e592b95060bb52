/*
 * Wraps a committed order response in a Runnable whose run passes it to the activity's WeChat pay
 * request method.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.model.OrderCommitRep;

class CommitRunnable implements Runnable {
	final OrderFinishActivity activity;
	private final OrderCommitRep rep;

	CommitRunnable(OrderFinishActivity activity, OrderCommitRep rep) {
		this.activity = activity;
		this.rep = rep;
	}

	@Override
	public void run() {
		activity.sendWeChatPayRequest(rep);
	}
}
