/*
 * Caches an image, title and content view for one row of FragmentHomeActivitiesListViewAdapter.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FragmentHomeActivityHolder {
    public ImageView imageIv;
    public TextView titleTv;
    public TextView contentTv;
    final FragmentHomeActivitiesListViewAdapter adapter;

    public FragmentHomeActivityHolder(FragmentHomeActivitiesListViewAdapter adapter) {
        this.adapter = adapter;
    }
}
