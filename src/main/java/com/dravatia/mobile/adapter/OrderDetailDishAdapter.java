/*
 * Feeds an ExpandableListView with menu types as groups and each type's dishes as children, where
 * dishGroups.get(i) holds the dishes of menuTypes.get(i). Group and child views are inflated once
 * and then recycled through view holders stored as view tags, so each bind call rewrites every
 * displayed field. Group rows show a keyword-chosen icon, the type name with its dish count, and
 * an arrow reflecting expansion; child rows show dish name, price and count. Ids are plain
 * positions and children are not selectable.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.OrderDishInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of an order's dishes, grouped by menu type.
 */
public class OrderDetailDishAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced by the constructor, which keeps the caller's list references rather than copies, so
     * the adapter always reads the caller's current contents.
     */
    private List<MenuType> menuTypes = new ArrayList<MenuType>();
    /**
     * Parallel to menuTypes: entry i lists the dishes of group i, so this list needs at least as
     * many entries as menuTypes or child lookups throw IndexOutOfBoundsException.
     */
    private List<List<OrderDishInfo>> dishGroups = new ArrayList<List<OrderDishInfo>>();
    private Context context;

    public OrderDetailDishAdapter(final Context context, final List<MenuType> menuTypes, final List<List<OrderDishInfo>> dishGroups) {
        this.context = context;
        this.menuTypes = menuTypes;
        this.dishGroups = dishGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dishGroups.get(groupPosition).get(childPosition);
    }

    /**
     * Positions double as ids, which fits hasStableIds returning false: an id only identifies a
     * row until the lists change.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        DishChildViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // text views are cached in a holder stored as the view's tag.
        if (convertView == null) {
            viewHolder = new DishChildViewHolder(this);
            // Inflated with a null parent, so the root is not attached here; the list attaches the
            // returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_dish, null);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.dish_name_tv);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.dish_price_tv);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.dish_count_tv);

            convertView.setTag(viewHolder);
        }
        else {
            // A recycled row already carries its holder, avoiding repeated findViewById calls.
            viewHolder = (DishChildViewHolder) convertView.getTag();
        }

        // All three fields are set on every call because a recycled row still shows the previous
        // dish's values.
        viewHolder.nameText.setText(dishGroups.get(groupPosition).get(childPosition).getDishesName());
        // The currency sign is prepended to the price's string form; a price of 25 shows as "￥25".
        viewHolder.priceText.setText("￥" + dishGroups.get(groupPosition).get(childPosition).getPrice());
        // Appending an empty string turns the count into text; a count of 2 shows "2".
        viewHolder.countText.setText(dishGroups.get(groupPosition).get(childPosition).getCount()+"");

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return dishGroups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return menuTypes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return menuTypes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DishGroupViewHolder viewHolder = null;
        // Same inflate-or-reuse pattern as the child rows, with a DishGroupViewHolder as the tag.
        if (convertView == null) {
            viewHolder = new DishGroupViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_detail_dish_group, null);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.group_iv);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.group_name_tv);
            viewHolder.indicator = (ImageView) convertView.findViewById(R.id.indicator_iv);

            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (DishGroupViewHolder) convertView.getTag();
        }

        // pick the group icon by keywords in the menu type name
        if (menuTypes.get(groupPosition).getTypeName().contains("套餐")) {
            // Branches are tested in order and the first substring match wins, so a type name
            // containing keywords of two branches gets the earlier branch's icon.
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.taocan_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("调味")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tiaoliaolei_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("荤")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.huncai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("素")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.sucai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("小吃")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.xiaochi_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("凉菜")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.liangcai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("冒")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.maocai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("拼盘")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.pinpan_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("精品")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.jingpin_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("特色菜")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tesecai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("油碟")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.youdie_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("海鲜")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.yupinhaixian_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("招牌")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.zhaopaicai_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("饮料")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tianpinyinliao_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("山珍菌")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.shanzhenjunlei_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains("锅底")) {
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.guodi_2x));
        }
        else if (menuTypes.get(groupPosition).getTypeName().contains(context.getString(R.string.assists_package))) {
            // Matched against a string resource rather than a literal, and given the same drawable
            // as the branch before it.
            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.guodi_2x));
        }
        else {
            // Clearing the icon matters for recycled rows, which would otherwise keep the icon of
            // the group last bound to them.
            viewHolder.icon.setImageDrawable(null);
        }

        // The count comes from the MenuType itself, not from this group's dish list size, so the
        // two can differ; a type with dish count 4 displays its name followed by "(4)".
        viewHolder.nameText.setText(menuTypes.get(groupPosition).getTypeName() + "(" + menuTypes.get(groupPosition).getDishCount() + ")");

        // The indicator is reset on every bind since isExpanded changes as groups open and close
        // and rows are recycled.
        if(isExpanded){
            viewHolder.indicator.setImageDrawable(context.getResources().getDrawable(R.drawable.pot_a_down_2x));
        }
        else{
            viewHolder.indicator.setImageDrawable(context.getResources().getDrawable(R.drawable.pot_a_up_2x));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows are not treated as selectable items by the expandable
        // list.
        return false;
    }

}
