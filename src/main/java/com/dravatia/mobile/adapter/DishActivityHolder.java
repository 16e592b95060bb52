package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.mobile.view.LineThroughTextView;

/**
 * View holder for a DishHuoDongAdapter row. originalPriceView is a LineThroughTextView, kept apart
 * from priceView.
 */
public class DishActivityHolder {
    public ImageView imageView;
    public TextView tagView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView priceView;
    public LineThroughTextView originalPriceView;
    final DishHuoDongAdapter adapter;

    public DishActivityHolder(DishHuoDongAdapter adapter) {
        this.adapter = adapter;
    }
}
