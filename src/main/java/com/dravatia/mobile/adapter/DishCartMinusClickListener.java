/*
 * Handles a minus click on one cart row. It decrements that row's dish count and shows the new
 * count, then decrements the list entry at the row's recorded type position. If a listener is set,
 * it reports the removal, and finally it redraws the list.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

class DishCartMinusClickListener implements View.OnClickListener{
    final DishCartAdapter adapter;
    private final int position;
    private final TextView countView;
   
    DishCartMinusClickListener(DishCartAdapter adapter, int position, 
                                TextView countView) {
        this.adapter = adapter;
        this.position = position;
    	this.countView = countView;
    }
 
    @Override
    public void onClick(View v) {
    	//更新购物车中数量,以及购物车里的item给列表里有引用的item
    	adapter.list.get(position).setDishCount(
    			adapter.list.get(position).getDishCount()-1);
    	// Appending an empty string yields a String, so setText(CharSequence) runs instead of the
    	// setText(int) resource overload.
    	countView.setText(adapter.list.get(position).getDishCount()+"");
    	//更新类型位置对应的菜品数量
    	DishInfo tempDish = 
    			adapter.list.get
    		(adapter.dishTypePositionList.get(position).getTypePosition());
    	tempDish.setDishCount(
    			tempDish.getDishCount()-1);
    	// The listener is optional; it receives the dish, the TypePinnedSecionItem found in
    	// menuPositonList at the row's recorded position, and that position record.
    	if(adapter.onCartDishChangeListener!=null)
    		adapter.onCartDishChangeListener.onCartDishRemoved(
    				adapter.list.get(position),
    				(TypePinnedSecionItem) adapter.
    				menuPositonList.get
    				( adapter.dishInAllDishListPositionList.get(position).getTypePosition()),
    					adapter.dishInAllDishListPositionList.get(position));
    	adapter.notifyDataSetChanged();
    }
}
