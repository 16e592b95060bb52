/*
 * Caches the name, phone, time, status and count text views and the avatar of one
 * AppointmentParticipantsListViewAdapter row, so a recycled row is rebound without repeated
 * lookups.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppointmentParticipantsViewHolder {

    final AppointmentParticipantsListViewAdapter adapter;

    public TextView nameText;

    public TextView phoneText;

    public TextView timeText;

    public TextView statusText;

    public TextView countText;

    public ImageView avatar;

    public AppointmentParticipantsViewHolder(final AppointmentParticipantsListViewAdapter adapter) {
        this.adapter = adapter;
    }

}
