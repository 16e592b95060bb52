/*
 * Listener on the day wheel that, through method a of interface b, refills the hour wheel from the
 * day list for the new index.
 */
package com.dravatia.mobile.activity;

import com.wheel.widget.WheelView;

import java.util.List;

class DateWheelChangedListener implements com.wheel.widget.b {
    final PopupWindowDatePickerActivity activity;
    private final WheelView wheelView;
    private final List list;

    DateWheelChangedListener(final PopupWindowDatePickerActivity activity, WheelView hourWheel,
            List transmitDateTimes) {
        this.activity = activity;
        wheelView = hourWheel;
        list = transmitDateTimes;
    }

    @Override
    public void a(WheelView wheel, int oldValue, int newValue) {
        // pickerVisible is set by TimeWheelScrollListener between its a and b calls, and b does
        // its own refill, so skipping here avoids refills in between.
        if (!activity.pickerVisible) {
            activity.updateHourWheel(wheelView, list, newValue);
        }
    }
}
