/*
 * Routes taps on the appointment form's photo grid. With fewer than three photos, any cell but the
 * last asks whether to replace or remove that photo. With exactly three, every cell does so.
 * photoIndex and appendMode are set first, so the later photo handling knows which cell and mode
 * apply.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class OptionItemClickListener implements AdapterView.OnItemClickListener {
	final HotPotAppointmentActivity activity;

	OptionItemClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// below three photos the last grid item is the "add" slot
		if (activity.photoCount < 3) {
			if (position + 1 < ((Adapter) (parent.getAdapter())).getCount()) {
				activity.photoIndex = position;
				activity.appendMode = false;
				activity.askReplaceOrRemovePhoto();

			} else if (position + 1 == ((Adapter) (parent.getAdapter())).getCount()) {
				activity.photoIndex = position;
				activity.appendMode = true;
				activity.showPhotoSelectPopup();
			}
		} else if (activity.photoCount == 3) {
			// Every cell is an existing photo here, so any position is a replacement target.
			activity.appendMode = false;
			activity.photoIndex = position;
			activity.askReplaceOrRemovePhoto();
		}
	}
}
