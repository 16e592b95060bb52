/*
 * Opens the appointment detail screen when a row of the appointment list is tapped, passing the
 * row's id under the "AppointmentId" key that the detail screen reads.
 */
package com.dravatia.mobile.activity.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.model.ActivityParticipants;

class AppointmentItemClickListener implements AdapterView.OnItemClickListener {
	final HotPotAppointmentListActivity activity;

	AppointmentItemClickListener(HotPotAppointmentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The adapter item must be an ActivityParticipants; its theme activity id, not its own id,
		// identifies the appointment.
		bundle.putString("AppointmentId", ((ActivityParticipants) ((Adapter) parent.getAdapter()).getItem(position)).getThemeActivityId());
		activity.openActivity(HotPotAppointmentDetailActivity.class, bundle);
	}
}
