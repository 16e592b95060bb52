/*
 * Caches the name, content and time text views and the rating bar of one StoreEvalutionAdapter
 * row.
 */
package com.dravatia.mobile.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

public class StoreEvaluationViewHolder {

    final StoreEvalutionAdapter adapter;

    public TextView nameText;

    public TextView contentText;

    public TextView timeText;

    public RatingBar ratingBar;

    public StoreEvaluationViewHolder(final StoreEvalutionAdapter adapter) {
        this.adapter = adapter;
    }

}
