package com.dravatia.mobile.activity;

class NotificationRefreshListener implements Action {

	final NotificationActivity activity;

	NotificationRefreshListener(NotificationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void perform() {
		// Refreshing calls requestServerTime on the activity.
		activity.requestServerTime();
	}
}
