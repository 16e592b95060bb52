/*
 * Row click handler that opens the takeout dish screen for the tapped store, with a null voucher
 * and the search activity's theme info.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.model.Stores;

class StoreSearchItemClickListener implements AdapterView.OnItemClickListener {
    final StoreSearchActivity activity;

    StoreSearchItemClickListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getAdapter().getItem(position);
        // A null item opens nothing. The item is fetched again and cast to Stores, so a non-store
        // item throws.
        if (object != null) {
            Bundle xBundle = new Bundle();
            xBundle.putSerializable("store", (Stores)parent.getAdapter().getItem(position));
            // The Voucher key is written with a null value, so the key exists in the bundle but
            // holds nothing.
            xBundle.putSerializable("Voucher", null);
            xBundle.putSerializable("ThemeActivityInfo", activity.themeInfo);
            activity.openActivity(TakeoutDishActivity.class, xBundle);
        }
    }

}
