/*
 * Caches one FragmentHomePackageActivitiesListViewAdapter row's image plus its count, title,
 * description, tag and price text views, and keeps the adapter that built it.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FragmentHomePackageActivityHolder {
    public ImageView imageView;
    public TextView countView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView tagView;
    public TextView priceView;
    final FragmentHomePackageActivitiesListViewAdapter adapter;

    public  FragmentHomePackageActivityHolder(FragmentHomePackageActivitiesListViewAdapter adapter){
        this.adapter = adapter;
    }
}
