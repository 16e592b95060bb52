/*
 * Opens the classification popup, anchored to sortGridView, with the filter options for the tapped
 * sort column.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class StoresItemClickListener implements AdapterView.OnItemClickListener {

    StoresItemClickListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        TakeoutStoresListActivity takeoutstoreslistactivity = activity;
        TakeoutStoresListActivity takeoutstoreslistactivity1 = activity;
        // position indexes filterOptions directly, so that array needs at least as many entries as
        // the grid has items.
        takeoutstoreslistactivity.showClassificationPopup(takeoutstoreslistactivity1.sortGridView, takeoutstoreslistactivity1.filterOptions[position]);
    }

    final TakeoutStoresListActivity activity;
}
