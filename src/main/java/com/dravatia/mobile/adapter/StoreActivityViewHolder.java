/*
 * Caches the image, title, content, status and time views of one StoreHuoDongAdapter row for
 * reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class StoreActivityViewHolder {

    final StoreHuoDongAdapter adapter;

    public ImageView image;

    public TextView titleText;

    public TextView contentText;

    public TextView statusText;

    public TextView timeText;

    public StoreActivityViewHolder(final StoreHuoDongAdapter adapter) {
        this.adapter = adapter;
    }

}
