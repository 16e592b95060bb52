/*
 * Row click handler that opens another StoreDetailActivity for the tapped store. It passes on the
 * current activity's voucher and theme info under the same keys.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dravatia.mobile.model.Stores;

class StoreDetailItemClickListener implements AdapterView.OnItemClickListener {
    final StoreDetailActivity activity;

    StoreDetailItemClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle extras = new Bundle();
        // The adapter item is cast to Stores, so an adapter holding other item types throws
        // ClassCastException here.
        extras.putSerializable("store", (Stores)parent.getAdapter().getItem(position));
        extras.putSerializable("Voucher", activity.voucher);
        extras.putSerializable("ThemeActivityInfo", activity.themeInfo);
        activity.openActivity(StoreDetailActivity.class, extras);
    }
}
