/*
 * Confirm handler for the delivery time picker. It takes the day and slot rows picked on two
 * wheels. A day flagged isIsBaodan, or a slot whose busy id marks it booked, is rejected with a
 * toast. Otherwise it builds a timestamp string, closes the picker dialog and passes the string to
 * finishWithTransmitTime.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.dravatia.mobile.model.TransmitDateTime;
import com.dravatia.mobile.model.TransmitTime;
import com.wheel.widget.WheelView;

import java.util.List;

class ConfirmTimeClickListener implements View.OnClickListener {
    final PopupWindowDatePickerActivity activity;
    private final List dayList;
    private final WheelView dayWheel;
    private final WheelView timeWheel;

    ConfirmTimeClickListener(final PopupWindowDatePickerActivity activity, List transmitDateTimes,
            WheelView dayWheel, WheelView timeWheel) {
        this.activity = activity;
        dayList = transmitDateTimes;
        this.dayWheel = dayWheel;
        this.timeWheel = timeWheel;
    }

    @Override
    public void onClick(View v) {
        // dayList holds TransmitDateTime items and each getTimes() list holds TransmitTime items;
        // both are indexed by what e() on the two wheels yields, so the lists must line up with
        // the wheel rows.
        if (!((TransmitDateTime) dayList.get(dayWheel.e())).isIsBaodan()) {
            // busy id 3 means the selected time slot is fully booked
            if (((TransmitTime) ((TransmitDateTime) dayList.get(dayWheel.e())).getTimes().get(
                    timeWheel.e())).getBusyId() == 3) {
                activity.showToast("当前所选时间已订满，请选择其他时间");
            } else {
                // Builds the first 10 characters of the day text, a space, the first 5 of the slot
                // text, then ":00"; a slot text "09:30-10:00" gives "09:30:00" after the date.
                // Both texts must be at least that long or substring throws.
                activity.transmitTime = ((TransmitDateTime) dayList.get(dayWheel.e()))
                        .getText().substring(0, 10)
                        + " "
                        + ((TransmitTime) ((TransmitDateTime) dayList.get(dayWheel.e())).getTimes()
                                .get(timeWheel.e())).getText().subSequence(0, 5) + ":00";
                activity.datePickerDialog.dismiss();
                activity.finishWithTransmitTime(activity.transmitTime);
            }
        } else {
            // The rejected day is named in the toast by the same 10-character prefix of its text.
            activity.showToast(((TransmitDateTime) dayList.get(dayWheel.e())).getText().substring(
                    0, 10)
                    + "已爆单,请选择其他日期");
        }
    }
}
