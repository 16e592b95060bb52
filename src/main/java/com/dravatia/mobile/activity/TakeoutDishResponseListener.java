/*
 * Rebuilds the takeout menu from the dish structure response. Types are sorted by sort number. The
 * activity's type items, dish list and cart section items are then rebuilt from them, and the type
 * and section lists are also stored on the application singleton. The adapters are refreshed. If a
 * dish id was passed in, each matching dish with a positive limit gets count 1, goes through
 * onDishAdded, and the list scrolls to its type.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.StoreDishStructure;

import java.util.Collections;

class TakeoutDishResponseListener implements Response.Listener<String> {
    final TakeoutDishActivity activity;

    TakeoutDishResponseListener(TakeoutDishActivity activity) {
        this.activity = activity;
    }

    void handleDishStructure(String response) {
        BaseModel<StoreDishStructure> dishStructure = BaseModel.fromJson(response,
                StoreDishStructure.class);
        if (activity.handleDialogAction(dishStructure.getStatus())) {
            // Sorting comes first because the type positions, dishes and sections are all built in
            // this order.
            Collections.sort(dishStructure.getData().getTypes(), new MenuTypeSortComparator(this));
            activity.menuTypes.clear();
            activity.menuTypes.addAll(dishStructure.getData().getTypes());
            activity.typeItems.clear();
            activity.typeItems.addAll(activity.buildTypePositions(activity.menuTypes));
            MyApplication.getInstance().setSecondTypePinnedItems(activity.typeItems);
            activity.dishes.clear();
            activity.dishes.addAll(activity.buildDishList(activity.menuTypes));
            activity.cartItems.clear();
            activity.cartItems.addAll(activity.buildSectionItems(activity.menuTypes));
            MyApplication.getInstance().setTypePinnedItems(activity.cartItems);
            activity.dishListView.setAdapter(activity.dishListAdapter);
            activity.dishListAdapter.notifyDataSetChanged();
            activity.dishTypeAdapter.notifyDataSetChanged();
            activity.assists = dishStructure.getData().getAssists();

            if (!TextUtils.isEmpty(activity.dishId)) {
                for (int i = 0; i < activity.dishes.size(); i++) {
                    // dishes and cartItems are read with the same index i, so the two lists must
                    // line up. Only items of type 0 are checked against the dish id, and the loop
                    // does not stop at the first match.
                    if (activity.cartItems.get(i).getType() == 0) {
                        if ((activity.dishes.get(i).getDishesId().equals(activity.dishId))
                                && activity.dishes.get(i).getLimitNum() > 0) {
                            activity.dishes.get(i).setDishCount(1);
                            activity.onDishAdded(activity.dishes.get(i), activity.cartItems.get(i)
                                    .getTypePosition());
                            // The section's type position picks a type item, and that item's own
                            // type position is the row to scroll to.
                            activity.dishListView.setSelection(activity.typeItems
                                    .get(activity.cartItems.get(i).getTypePosition())
                                    .getTypePosition());
                        }
                    }
                }
            }
        }
        // Loading is dismissed for both accepted and rejected statuses.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(String response) {
        handleDishStructure(response);
    }
}
