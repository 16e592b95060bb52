/*
 * Caches the title, time, address and status text views of one AppointmentListAdapter row for
 * reuse when the row is recycled.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class AppointmentViewHolder {

    final AppointmentListAdapter adapter;

    public TextView titleText;

    public TextView timeText;

    public TextView addressText;

    public TextView statusText;

    public AppointmentViewHolder(final AppointmentListAdapter adapter) {
        this.adapter = adapter;
    }

}
