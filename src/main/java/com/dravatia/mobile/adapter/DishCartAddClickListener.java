/*
 * Handles the add control of a cart row in DishCartAdapter. A click raises the count of the list
 * entry at index and shows it in countView. It also raises the count of the entry that
 * dishTypePositionList maps that index to. It then refreshes the adapter and reports the dish with
 * its menu item and its all-dish-list item.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishCartAddClickListener implements View.OnClickListener {
    private final int position;
    private final TextView countView;
    private final int index;
    final DishCartAdapter adapter;

    DishCartAddClickListener(DishCartAdapter adapter,int position, int index, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // Counts stop at getLimitNum: with a limit of 3, a count of 2 becomes 3, and a count of 3
        // shows the limit toast instead.
        if (adapter.list.get(index).getDishCount() < adapter.list.get(index).getLimitNum()) {
            adapter.list.get(index).setDishCount(adapter.list.get(index).getDishCount() + 1);
            countView.setText(adapter.list.get(index).getDishCount() + "");

            DishInfo dishInfo = adapter.list.get(adapter.dishTypePositionList.get(index).getTypePosition());
            dishInfo.setDishCount(dishInfo.getDishCount() + 1);
            adapter.notifyDataSetChanged();

            if (adapter.onCartDishChangeListener != null) {
                adapter.onCartDishChangeListener.onCartDishAdded(adapter.list.get(index), (TypePinnedSecionItem) adapter.menuPositonList.get(adapter.dishInAllDishListPositionList.get(index).getTypePosition()), adapter.dishInAllDishListPositionList.get(index));
            }
        } else {
            Toast.makeText( adapter.mContext,  adapter.mContext.getText(R.string.dish_limmit), Toast.LENGTH_SHORT).show();
        }
    }
}
