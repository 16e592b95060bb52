/*
 * Toggle handler that switches the dish list's picture mode. Checked sets show-pic type 1 and
 * unchecked sets 0. It then builds a new DishListAdapter over the same dishes, cart items and mode
 * holder.
 */
package com.dravatia.mobile.activity;

import android.widget.CompoundButton;

import com.dravatia.mobile.adapter.DishListAdapter;

class TakeoutDishCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TakeoutDishActivity activity;

    TakeoutDishCheckedChangeListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.showPicType.setShowPicType(1);
        } else {
            activity.showPicType.setShowPicType(0);
        }
        // The old adapter is replaced and attached to the list, so rows are rebuilt. The activity
        // must be registered again as the change listener on each new adapter, or cart callbacks
        // stop.
        activity.dishListAdapter = new DishListAdapter(activity.getBaseContext(),
                activity.dishes, activity.cartItems, activity.showPicType);
        activity.dishListView.setAdapter(activity.dishListAdapter);
        activity.dishListAdapter
                .setDishChangeListener(activity);
        activity.dishListAdapter.notifyDataSetChanged();
    }
}
