/*
 * Retries the appointment list after a failure: clears the loading and refresh indicators, then
 * requests the same pageIndex again in the current load mode.
 */
package com.dravatia.mobile.activity.appointment;

import com.dravatia.mobile.activity.Action;

class ListReloadAction implements Action {
	final AppointmentListErrorListener listener;

	ListReloadAction(AppointmentListErrorListener listener) {
		this.listener = listener;
	}

	@Override
	public void perform() {
		listener.activity.dismissLoading();
		listener.activity.finishRefresh(listener.activity.listView);
		listener.activity.loadAppointments();
	}
}
