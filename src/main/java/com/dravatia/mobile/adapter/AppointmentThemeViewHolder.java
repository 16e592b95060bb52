/*
 * Caches the name text and image views of one AppointmentThemeGridviewAdapter cell, letting a
 * recycled cell be rebound without repeated lookups.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AppointmentThemeViewHolder {

    final AppointmentThemeGridviewAdapter adapter;

    public TextView nameText;

    public ImageView image;

    public AppointmentThemeViewHolder(final AppointmentThemeGridviewAdapter adapter) {
        this.adapter = adapter;
    }

}
