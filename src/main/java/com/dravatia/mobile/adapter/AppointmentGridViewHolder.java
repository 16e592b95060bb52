/*
 * Caches one AppointmentGridViewAdapter cell's image view so a recycled cell skips a repeated view
 * lookup.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;

public class AppointmentGridViewHolder {

    final AppointmentGridViewAdapter adapter;

    public ImageView image;

    public AppointmentGridViewHolder(final AppointmentGridViewAdapter adapter) {
        this.adapter = adapter;
    }

}
