/*
 * When a search history entry is tapped, it reruns the dish search with that entry's stored search
 * name as the query, then refreshes the result adapter.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dravatia.mobile.adapter.DishSearchListAdapter;
import com.dravatia.mobile.model.DishSearchHistoryInfo;

import java.util.List;

class DishSearchHistoryClickListener implements AdapterView.OnItemClickListener {

    DishSearchHistoryClickListener(TakeoutDishActivity activity, List displayItems1, DishSearchListAdapter dishSearchListAdapter)
    {
        this.activity = activity;
        this.items = displayItems1;
        this.adapter = dishSearchListAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        TakeoutDishActivity takeoutdishactivity = activity;
        // The tapped row's adapter item must be a DishSearchHistoryInfo; its search name is used
        // as if the user had typed it.
        String s = ((DishSearchHistoryInfo)((Adapter)adapterview.getAdapter()).getItem(position)).getDishSearchName();
        TakeoutDishActivity takeoutdishactivity1 = activity;
        // This is the same call that DishSearchCallback makes for typed text, so with the same
        // display list both paths filter alike.
        takeoutdishactivity.filterDishes(s, takeoutdishactivity1.dishes, items);
        adapter.notifyDataSetChanged();
    }

    final TakeoutDishActivity activity;
    private final DishSearchListAdapter adapter;
    private final List items;
}
