/*
 * Caches the icon and the title, value, condition, date and status text views of one
 * VoucherSelectAdapter row.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class VoucherSelectViewHolder {

    final VoucherSelectAdapter adapter;

    public ImageView icon;

    public TextView titleText;

    public TextView valueText;

    public TextView conditionText;

    public TextView dateText;

    public TextView statusText;

    public VoucherSelectViewHolder(final VoucherSelectAdapter adapter) {
        this.adapter = adapter;
    }

}
