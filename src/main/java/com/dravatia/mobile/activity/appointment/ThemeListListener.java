/*
 * Appends parsed HotThemeInfo items to the activity's hotThemes list and refreshes the theme
 * adapter.
 */
package com.dravatia.mobile.activity.appointment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.HotThemeInfo;

class ThemeListListener implements Listener<String> {
	
	final HotPotAppointmentActivity activity;
	
	ThemeListListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleThemeResponse(response);
	}
	
	public void handleThemeResponse(String response) {
		BaseArrayModel model = BaseArrayModel.fromJson(response, HotThemeInfo.class);
		if (activity.handleDialogAction(model.getStatus())) {
			if (model.getData() != null && model.getData().size() > 0) {
				// Items are appended, not replaced, so each response adds to what earlier
				// responses loaded.
				activity.hotThemes.addAll(model.getData());
			}
		}
		// Runs even on a failed status or empty data, with no error toast.
		activity.themeAdapter.notifyDataSetChanged();
	}

}
