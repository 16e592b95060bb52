/*
 * Reads an OnlinePreferential and, when its preferential price by date exceeds 1, shows that
 * amount in activitiesTv as a discount line and makes the view visible.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OnlinePreferential;

class PreferentialPriceListener implements Listener<String> {

	final HotPotAppointmentActivity activity;
	
	PreferentialPriceListener(HotPotAppointmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(String response) {
		handlePreferentialResponse(response);
	}
	
	public void handlePreferentialResponse(String response) {
		BaseModel model = BaseModel.fromJson(response, OnlinePreferential.class);
		if (activity.handleDialogAction(model.getStatus())) {
			// A value of 1 or less leaves activitiesTv unchanged, and a failed status is ignored
			// with no toast.
			if (((OnlinePreferential)model.getData()).getPreferentialPriceByDate() > 1) {
				// The text is two spaces, a fixed prefix, the amount and a fixed suffix; an amount
				// of 5 lands between prefix and suffix.
				activity.activitiesTv.setText("  "+"通过约火锅下单立减" + ((OnlinePreferential)model.getData()).getPreferentialPriceByDate() + "元");
				activity.activitiesTv.setVisibility(View.VISIBLE);
			}
		}
	}
}
