/*
 * Shows the menu categories, each row carrying the category name and a small badge. The badge
 * shows how many dishes of that category are counted; when there are none, it shows "折" on the
 * preferential background if the category reports containing a dish count, and is hidden
 * otherwise. getCurrentMenuTypeFirstPosition reads the stored type position from a separate list
 * of section items.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.util.ArrayList;
import java.util.List;

public class DishTypeAdapter extends BaseAdapter {
    private Context context;
    private List<MenuType> menusList = new ArrayList<MenuType>();
    private List<TypePinnedSecionItem> MenuTypePinnedSecionList;

    public DishTypeAdapter(Context context, List<MenuType> menusList, List<TypePinnedSecionItem> MenuTypePinnedSecionList2) {
        this.context = context;
        this.menusList = menusList;
        this.MenuTypePinnedSecionList = MenuTypePinnedSecionList2;
    }

    @Override
    public int getCount() {

        return menusList.size();
    }

    @Override
    public Object getItem(int position) {

        return menusList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DishTypeHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dish_type, null);
            holder = new DishTypeHolder(this);
            holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
            holder.dishCountTv = (TextView) convertView.findViewById(R.id.dish_count_tv);
            convertView.setTag(holder);
        } else {
            holder = (DishTypeHolder) convertView.getTag();
        }

        holder.typeTv.setText(menusList.get(position).getTypeName());
        // Three cases: count 0 with isContainDishcount shows "折", count 0 without it hides the
        // badge, and for example count 4 shows "4".
        if (menusList.get(position).getDishCount() == 0) {
            if (menusList.get(position).isContainDishcount()) {
                holder.dishCountTv.setVisibility(View.VISIBLE);
                holder.dishCountTv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dish_type_preferential_background));
                holder.dishCountTv.setText("折");
            } else {
                // INVISIBLE keeps the badge's space so the category names stay aligned.
                holder.dishCountTv.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.dishCountTv.setVisibility(View.VISIBLE);
            holder.dishCountTv.setText(menusList.get(position).getDishCount() + "");
            holder.dishCountTv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dish_type_count_background));

        }
        return convertView;
    }

    public int getCurrentMenuTypeFirstPosition(int position) {
        // The index refers to MenuTypePinnedSecionList, not to menusList, and the value returned
        // is that item's stored type position.
        TypePinnedSecionItem item = MenuTypePinnedSecionList.get(position);
        return item.getTypePosition();
    }

}
