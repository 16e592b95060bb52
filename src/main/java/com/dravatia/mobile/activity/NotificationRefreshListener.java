/*
 * Adapts the Action interface to the notification screen, so performing the action reruns the
 * activity's refresh.
 */
package com.dravatia.mobile.activity;

class NotificationRefreshListener implements Action {

	final NotificationActivity activity;

	NotificationRefreshListener(NotificationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void perform() {
		// Refreshing calls onRefresh on the activity.
		activity.onRefresh();
	}
}
