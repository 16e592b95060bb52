/*
 * Caches a HotPotDishDetailAdapter row's views: image, tag, name, description, price and count,
 * plus a layout with an add icon and count label, and a detail layout with a subtract icon and
 * total.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class HotPotDishHolder {
    public ImageView imageView;
    public TextView tagView;
    public TextView nameView;
    public TextView descriptionView;
    public TextView priceView;
    public TextView countView;
    public RelativeLayout layout;
    public ImageView addIconView;
    public TextView countLabelView;
    public RelativeLayout detailLayout;
    public ImageView subIconView;
    public TextView totalView;
    final HotPotDishDetailAdapter adapter;

    public  HotPotDishHolder(HotPotDishDetailAdapter adapter){
        this.adapter = adapter;
    }
}
