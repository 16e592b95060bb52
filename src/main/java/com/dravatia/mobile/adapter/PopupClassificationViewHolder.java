/*
 * Caches the name text view of one PopupwindowClassificationAdapter row for reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

public class PopupClassificationViewHolder {

    final PopupwindowClassificationAdapter adapter;

    public TextView nameText;

    public PopupClassificationViewHolder(final PopupwindowClassificationAdapter adapter) {
        this.adapter = adapter;
    }

}
