/*
 * Caches the title, content and time text views and the avatar of one MessageListAdapter row for
 * reuse.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class MessageViewHolder {

    final MessageListAdapter adapter;

    public TextView titleText;

    public TextView contentText;

    public TextView timeText;

    public ImageView avatar;

    public MessageViewHolder(final MessageListAdapter adapter) {
        this.adapter = adapter;
    }

}
