/*
 * Item click handler holding a TakeoutDishActivity. Its only work is the selectType call
 * documented below; it reads neither the clicked view nor the row id.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class TakeoutDishItemClickListener implements AdapterView.OnItemClickListener {
    final TakeoutDishActivity activity;

    TakeoutDishItemClickListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the tapped row position to selectType.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectType(position);
    }
}
