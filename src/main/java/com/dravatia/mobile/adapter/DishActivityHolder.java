package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.mobile.view.LineThroughTextView;

/**
 * View holder for a DishHuoDongAdapter row. originalPriceTv is a LineThroughTextView, kept apart
 * from priceTv.
 */
public class DishActivityHolder {
    public ImageView imageIv;
    public TextView storeNameTv;
    public TextView dishNameTv;
    public TextView descriptionTv;
    public TextView priceTv;
    public LineThroughTextView originalPriceTv;
    final DishHuoDongAdapter adapter;

    public DishActivityHolder(DishHuoDongAdapter adapter) {
        this.adapter = adapter;
    }
}
