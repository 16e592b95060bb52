package com.dravatia.mobile.activity.appointment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.activity.ImageCheckActivity;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

	final HotPotAppointmentDetailActivity activity;
	
	ImageItemClickListener(HotPotAppointmentDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items are image paths, passed on as they are: ImageCheckActivity prefixes the domain.
		// Null items are skipped, and non-null items must be Strings.
		if (parent.getAdapter().getItem(position) != null) {
			Bundle bundle = new Bundle();
			bundle.putString("image", (String) parent.getAdapter().getItem(position));
			activity.openActivity(ImageCheckActivity.class, bundle);	
		}
	}

}
