/*
 * Hides or shows the sort bar as the stores list scrolls, comparing the first visible row with the
 * position recorded when a touch scroll began.
 */
package com.dravatia.mobile.activity;

import android.widget.AbsListView;

class StoresScrollListener implements AbsListView.OnScrollListener {

    StoresScrollListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with lastState 10, row 13 hides the bar (8 is View.GONE), row 7 or row 0 shows
        // it (0 is View.VISIBLE), and rows 8 to 12 change nothing.
        if (firstVisibleItem > activity.lastState + 2)
            activity.setSortVisibility(8);
        else
        if (firstVisibleItem < activity.lastState - 2 || firstVisibleItem == 0)
            activity.setSortVisibility(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState)
        {
        default:
            return;

        // State 1 is SCROLL_STATE_TOUCH_SCROLL; idle and fling states leave lastState unchanged.
        case 1:
            activity.lastState = absListView.getFirstVisiblePosition();
            break;
        }
    }

    final TakeoutStoresListActivity activity;
}
