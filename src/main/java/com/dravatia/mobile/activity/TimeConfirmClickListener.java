/*
 * Confirms the choice made on the day and hour wheels. A day marked as fully booked, or an hour
 * with busy id 3, is refused with a toast and the dialog stays open. Otherwise it updates the time
 * label, status icon and mealTime and closes the dialog.
 */
package com.dravatia.mobile.activity;

import android.app.Dialog;
import android.view.View;

import com.dravatia.R;

class TimeConfirmClickListener implements View.OnClickListener {
	final OrderConfirmActivity activity;
	private final Dialog dialog;

	TimeConfirmClickListener(OrderConfirmActivity orderConfirmActivity, Dialog dialog) {
		this.activity = orderConfirmActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (activity.transmitDates.get(activity.dayWheel.e()).isIsBaodan()) {
			activity.showToast("当日已爆单，请选择其他日期");
		} else {
			if (activity.transmitDates.get(activity.dayWheel.e()).getTimes().get(activity.hourWheel.e()).getBusyId() == 3) {
				activity.showToast("当前时间已爆单，请选择其他时间");
			} else {
				// Day texts longer than 12 characters show characters 11 and 12. Shorter ones show
				// everything from index 5, so a 10-character text shows its last five characters.
				if(activity.transmitDates.get(activity.dayWheel.e()).getText().length() > 12) {
					activity.selectedDateText = activity.transmitDates.get(activity.dayWheel.e()).getText().substring(11, 13);
				} else {
					activity.selectedDateText = activity.transmitDates.get(activity.dayWheel.e()).getText().substring(5, activity.transmitDates.get(activity.dayWheel.e()).getText().length());
				}
				activity.transmitTimeTv.setText(activity.selectedDateText + " "
						+ activity.transmitDates.get(activity.dayWheel.e()).getTimes().get(activity.hourWheel.e()).getText().subSequence(0, 5));
				// Busy ids 0, 1 and 2 each pick an icon; any other id keeps the previous icon.
				switch (activity.transmitDates.get(activity.dayWheel.e()).getTimes().get(activity.hourWheel.e()).getBusyId()) {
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

				// mealTime joins the first 10 characters of the day text and the first five of the
				// hour text with T, then appends :00 as seconds.
				activity.mealTime = activity.transmitDates.get(activity.dayWheel.e()).getText().subSequence(0, 10) + "T"
						+ activity.transmitDates.get(activity.dayWheel.e()).getTimes().get(activity.hourWheel.e()).getText().subSequence(0, 5) + ":00";
				dialog.dismiss();
			}
		}
	}
}
