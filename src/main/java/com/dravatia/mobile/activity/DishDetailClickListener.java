/*
 * Opens DishDetailsActivity for a tapped dish row, passing the row position, its menu type
 * position and the dish itself in a bundle.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishDetailClickListener implements AdapterView.OnItemClickListener {
    DishDetailClickListener(TakeoutDishActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only view type 0 opens details; rows of any other view type ignore the tap.
        if (((Adapter)parent.getAdapter()).getItemViewType(position) == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("DISH_POSITION", position);
            // Assumes cartItems lines up index for index with the adapter, so position picks the
            // matching section item.
            bundle.putInt("MENU_POSITION", ((TypePinnedSecionItem)activity.cartItems.get(position)).getTypePosition());
            bundle.putSerializable("DISH", (DishInfo)((Adapter)parent.getAdapter()).getItem(position));
            // Request code 0 identifies this launch when the result comes back.
            activity.openActivityForResult(DishDetailsActivity.class, bundle, 0);
        }

    }

    final TakeoutDishActivity activity;
}
