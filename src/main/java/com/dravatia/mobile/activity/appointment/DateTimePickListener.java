/*
 * Writes the picker dialog's chosen value into its target TextView, choosing date or time format
 * by whether that view is the activity's dateTv or timeTv, then closes the dialog.
 */
package com.dravatia.mobile.activity.appointment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

class DateTimePickListener implements View.OnClickListener {

	private final DatePicker datePicker;
	private final TimePicker timePicker;
	private final TextView textView;
	private final AlertDialog dialog;
	
	final HotPotAppointmentActivity activity;
	
	DateTimePickListener(HotPotAppointmentActivity activity, TextView textView, DatePicker datePicker, TimePicker timePicker, AlertDialog dialog) {
		this.activity = activity;
		this.textView = textView;
		this.datePicker = datePicker;
		this.timePicker = timePicker;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		if (textView.equals(activity.dateTv)) {
			// DatePicker months are zero-based, so month 0 is written as 1; month and day are not
			// zero-padded.
			textView.setText(new StringBuilder().append(datePicker.getYear()).append("-").append(datePicker.getMonth() + 1).append("-").append(datePicker.getDayOfMonth()));
		}
		else if (textView.equals(activity.timeTv)) {
			// Only minutes are padded: hour 9, minute 5 gives "9:05", minute 30 gives "9:30", and
			// hours keep one digit.
			if (timePicker.getCurrentMinute() < 10) {
				textView.setText(timePicker.getCurrentHour() + ":0" + timePicker.getCurrentMinute());
			}
			else {
				textView.setText(timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute());
			}
		}
		// Runs even when textView matches neither field, in which case nothing is written.
		dialog.dismiss();
	}

}
