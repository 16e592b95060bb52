/*
 * Toggles a detail text view between shown and gone on each click and switches the toggle label
 * between two fixed strings to match.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

class AssistsDetailToggleClickListener implements View.OnClickListener {

    final AssistsListAdapter adapter;

    private final TextView detailView;

    private final TextView toggleText;

    AssistsDetailToggleClickListener(final AssistsListAdapter adapter,
            final TextView detailView, final TextView toggleText) {
        this.adapter = adapter;
        this.detailView = detailView;
        this.toggleText = toggleText;
    }

    @Override
    public void onClick(View view) {
        // Only VISIBLE counts as shown; an INVISIBLE or GONE detail view is made visible by the
        // next click.
        if (detailView.getVisibility() == View.VISIBLE) {
            // GONE also frees the view's layout space while collapsed.
            detailView.setVisibility(View.GONE);
            toggleText.setText("详情");
        }
        else {
            detailView.setVisibility(View.VISIBLE);
            toggleText.setText("收起");
        }
    }
}
