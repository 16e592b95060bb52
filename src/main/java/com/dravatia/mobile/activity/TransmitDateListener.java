/*
 * Fills the delivery-time list from the server and preselects a time. When the store's isIsStorage
 * is true, the preset comes from activity.transmitTime. Otherwise the first time of the first date
 * is chosen, and its label, icon and mealTime are set. An empty list shows a cannot-deliver
 * message, and a failed status shows a tap-to-load label; each also shows a toast.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.R;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.TransmitDateTime;

/**
 * 配送时间
 */
class TransmitDateListener implements Response.Listener<String> {

	final OrderConfirmActivity activity;

	TransmitDateListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onResponse(String response) {
		BaseArrayModel<TransmitDateTime> baseModel = BaseArrayModel.fromJson(response, TransmitDateTime.class);
		if (activity.handleDialogAction(baseModel.getStatus())) {
			// Cleared first so each successful reply replaces the list instead of adding to it; an
			// empty reply leaves the list empty.
			activity.transmitDates.clear();
			if (baseModel.getData() != null && baseModel.getData().size() != 0) {
				if (activity.store.isIsStorage()) {
					// The first date is dropped when it is labelled today and its first 10
					// characters sort before those of transmitTime in a plain string comparison.
					if (baseModel.getData().get(0).getText().contains("今天") && baseModel.getData().get(0).getText().subSequence(0, 10).toString()
							.compareTo(activity.transmitTime.substring(0, 10)) < 0) {
						baseModel.getData().remove(0);
					}
					activity.transmitDates.addAll(baseModel.getData());
					// transmitTime needs at least 16 characters here; its space becomes T to form
					// mealTime.
					activity.mealTime = activity.transmitTime.replace(" ", "T");
					activity.transmitTimeTv.setText(activity.transmitTime.substring(5, 16));
				} else {
					activity.transmitDates.addAll(baseModel.getData());
					if(activity.transmitDates.get(0).getText().length() > 12) {
						activity.selectedDateText = activity.transmitDates.get(0).getText().substring(11, 13);
					} else {
						activity.selectedDateText = activity.transmitDates.get(0).getText().substring(5, activity.transmitDates.get(0).getText().length());
					}
					
					// Relies on the first date having at least one time entry.
					activity.transmitTimeTv.setText(activity.selectedDateText + " " + activity.transmitDates.get(0).getTimes().get(0).getText().subSequence(0, 5));
					activity.mealTime = activity.transmitDates.get(0).getText().substring(0, 10) + "T"
							+ activity.transmitDates.get(0).getTimes().get(0).getText().substring(0, 5) + ":00";
					switch (activity.transmitDates.get(0).getTimes().get(0).getBusyId()) {
						case 0:
							activity.transmitStatusIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.busong_2x));
							break;
						case 1:
							activity.transmitStatusIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.busy_2x));
							break;
						case 2:
							activity.transmitStatusIv.setImageDrawable(activity.getResources().getDrawable(R.drawable.free_2x));
							break;
					}
				}
			} else {
				activity.transmitTimeTv.setText("无法配送");
				activity.showToast("无法配送");
			}
		} else {
			activity.transmitTimeTv.setText("点击获取");
			activity.showToast(baseModel.getErrorMsg() + "");
		}
	}
}
