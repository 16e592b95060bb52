/*
 * Listener whose methods a and b bracket a wheel interaction. a sets the activity's pickerVisible
 * flag, so DateWheelChangedListener skips its refills. b clears the flag and refills the hour
 * wheel once.
 */
package com.dravatia.mobile.activity;

import com.wheel.widget.WheelView;

import java.util.List;

class TimeWheelScrollListener implements com.wheel.widget.d {
    final PopupWindowDatePickerActivity activity;
    private final WheelView dayWheel;
    private final List dayList;
    private final WheelView timeWheel;

    TimeWheelScrollListener(final PopupWindowDatePickerActivity activity, WheelView dayWheel,
            List transmitDateTimes, WheelView timeWheel) {
        this.activity = activity;
        this.dayWheel = dayWheel;
        dayList = transmitDateTimes;
        this.timeWheel = timeWheel;
    }

    @Override
    public void a(WheelView wheel) {
        activity.pickerVisible = true;
    }

    @Override
    public void b(WheelView wheel) {
        activity.pickerVisible = false;
        // This single refill stands in for those skipped while the flag was set; it takes
        // dayWheel, the day list and the value timeWheel.e() yields.
        activity.updateHourWheel(dayWheel, dayList, timeWheel.e());
    }
}
