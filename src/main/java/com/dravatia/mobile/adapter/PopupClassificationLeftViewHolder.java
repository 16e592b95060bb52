/*
 * Caches the name text view of one PopupwindowClassificationGrivatyLeftAdapter row for reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class PopupClassificationLeftViewHolder {

    final PopupwindowClassificationGrivatyLeftAdapter adapter;

    public TextView nameText;

    public PopupClassificationLeftViewHolder(final PopupwindowClassificationGrivatyLeftAdapter adapter) {
        this.adapter = adapter;
    }

}
