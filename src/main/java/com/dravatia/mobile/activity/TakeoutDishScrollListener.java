/*
 * Highlights the type row that owns the first visible dish while the dish list scrolls. That row
 * gets a white background, and every other visible type row gets the common background.
 */
package com.dravatia.mobile.activity;

import android.widget.AbsListView;

import com.dravatia.R;

class TakeoutDishScrollListener implements AbsListView.OnScrollListener {
    final TakeoutDishActivity activity;

    TakeoutDishScrollListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int visibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped while cartItems is null or empty, so scrolling before data loads does nothing.
        if (activity.cartItems != null && activity.cartItems.size() > 0) {
            for (int count = 0; count < activity.typeListView.getChildCount(); count++) {
                // visibleItem is the first visible dish position, and its section's type position
                // is compared with each child index. For example, type position 2 makes the third
                // child white and the rest grey.
                if (count == activity.cartItems.get(visibleItem)
                        .getTypePosition()) {
                    activity.typeListView.getChildAt(count)
                            .setBackgroundColor(
                                    activity.getResources().getColor(
                                            R.color.white));
                } else {
                    activity.typeListView.getChildAt(count)
                            .setBackgroundColor(
                                    activity.getResources().getColor(
                                            R.color.common_background));
                }
            }
        }
    }

}
