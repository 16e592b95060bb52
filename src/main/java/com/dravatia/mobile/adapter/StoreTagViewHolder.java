/*
 * Caches the image view of one StoreTagAdapter cell.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;

public class StoreTagViewHolder {

    final StoreTagAdapter adapter;

    public ImageView image;

    public StoreTagViewHolder(final StoreTagAdapter adapter) {
        this.adapter = adapter;
    }

}
