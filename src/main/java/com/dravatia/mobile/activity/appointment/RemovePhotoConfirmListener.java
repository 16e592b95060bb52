/*
 * Removes the photo at photoIndex from photoDrawables and photoUris, decrements photoCount and
 * refreshes the photo adapter.
 */
package com.dravatia.mobile.activity.appointment;

import android.content.DialogInterface;

import com.dravatia.R;

class RemovePhotoConfirmListener implements DialogInterface.OnClickListener {

	final HotPotAppointmentActivity activity;
	
	RemovePhotoConfirmListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.photoCount --;
		// photoIndex must be valid in both lists; removing the same index from each keeps them
		// parallel.
		activity.photoDrawables.remove(activity.photoIndex);
		activity.photoUris.remove(activity.photoIndex);
		// put the "add" placeholder image back at the end of the list
		if (activity.photoCount < 3 && activity.photoCount > 1) {
			activity.photoDrawables.add(activity.getResources().getDrawable(R.drawable.jiahao_2x));
		}
		activity.photoAdapter.notifyDataSetChanged();
	}

}
