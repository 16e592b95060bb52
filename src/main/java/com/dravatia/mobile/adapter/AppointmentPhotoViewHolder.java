/*
 * Caches the image view of one AppointmentPhotoGridviewAdapter cell so a recycled cell is rebound
 * without a new lookup.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;

public class AppointmentPhotoViewHolder {

    final AppointmentPhotoGridviewAdapter adapter;

    public ImageView image;

    public AppointmentPhotoViewHolder(final AppointmentPhotoGridviewAdapter adapter) {
        this.adapter = adapter;
    }

}
