/*
 * Caches the name and content text views of one StoreDetailCommentListAdapter row for reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class StoreDetailCommentViewHolder {

    final StoreDetailCommentListAdapter adapter;

    public TextView nameText;

    public TextView contentText;

    public StoreDetailCommentViewHolder(final StoreDetailCommentListAdapter adaper) {
        this.adapter = adaper;
    }

}
