/*
 * Whenever the search text changes, it refilters the activity's dishes into the list given at
 * construction and tells the search adapter to redraw.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.adapter.DishSearchListAdapter;
import com.dravatia.mobile.view.OnTextChangeListener;

import java.util.List;

class DishSearchCallback implements OnTextChangeListener {

    DishSearchCallback(TakeoutDishActivity activity, List displayItems1, DishSearchListAdapter dishSearchListAdapter)
    {
        this.activity = activity;
        this.items = displayItems1;
        this.adapter = dishSearchListAdapter;
    }

    @Override
    public void onTextChange(String text) {
        TakeoutDishActivity takeoutdishactivity = activity;
        TakeoutDishActivity takeoutdishactivity1 = activity;
        // filterDishes gets the full dish list and the display list; the adapter is notified only
        // after it returns, so it redraws from the filtered result.
        takeoutdishactivity.filterDishes(text, takeoutdishactivity1.dishes, items);
        adapter.notifyDataSetChanged();
    }

    final TakeoutDishActivity activity;
    private final DishSearchListAdapter adapter;
    private final List items;
}
