/*
 * Applies a tapped hot theme to the appointment form. Its id and title go into the activity's
 * hotThemeId and hotThemeTitle. The title is then written into themeEt with the cursor at its end.
 * Taps on positions whose adapter item is null are ignored.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.model.HotThemeInfo;

class HotThemeItemClickListener implements AdapterView.OnItemClickListener {
	final HotPotAppointmentActivity activity;

	HotThemeItemClickListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (((Adapter) parent.getAdapter()).getItem(position) == null) {
			return;
		}

		activity.hotThemeId = ((HotThemeInfo) ((Adapter) parent.getAdapter()).getItem(position)).getId();
		activity.hotThemeTitle = ((HotThemeInfo) ((Adapter) parent.getAdapter()).getItem(position)).getTitle();
		activity.themeEt.setText(activity.hotThemeTitle);
		activity.themeEt.setSelection(activity.themeEt.getText().toString().length());
	}
}
