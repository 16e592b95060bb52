/*
 * Caches the image view of one RecommendStoreGridviewAdapter cell for reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;

public class RecommendStoreViewHolder {

    final RecommendStoreGridviewAdapter adapter;

    public ImageView image;

    public RecommendStoreViewHolder(final RecommendStoreGridviewAdapter adapter) {
        this.adapter = adapter;
    }

}
