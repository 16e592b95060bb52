/*
 * Caches the thumbnail, badge, tag text, name, price, count and image views of one
 * IntelligentOrderListAdapter row; some fields are package-private, the rest public.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class IntelligentOrderViewHolder {

    final IntelligentOrderListAdapter adapter;

    ImageView thumb;
    ImageView badge;
    TextView tagText;
    public TextView nameText;
    public TextView priceText;
    public TextView countText;

    public ImageView image;

    public IntelligentOrderViewHolder(final IntelligentOrderListAdapter adapter) {
        this.adapter = adapter;
    }

}
