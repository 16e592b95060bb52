/*
 * Shows each dish category in a grid cell as a single text made of the category's trimmed name,
 * padded through StringUtil, followed by its dish count.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认菜品类别GridView适配器
 */
public class OrderConfirmDishTypeGridviewAdapter extends BaseAdapter {

	private Context mContext;
	private List<DishInfo> typeList = new ArrayList<DishInfo>();

	public OrderConfirmDishTypeGridviewAdapter(Context mContext, List<DishInfo> list) {
		this.mContext = mContext;
		this.typeList = list;
	}

	@Override
	public int getCount() {
		return typeList.size();
	}

	@Override
	public Object getItem(int position) {
		return typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderConfirmDishTypeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_confirm_dishtype, null);
			holder = new OrderConfirmDishTypeViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.type_tv);

			convertView.setTag(holder);
		} else {
			holder = (OrderConfirmDishTypeViewHolder) convertView.getTag();
		}

		// padRight receives 6, a two-space string and the trimmed type name, and the dish count is
		// appended directly after its result.
		holder.nameText.setText(new String(StringUtil.padRight(6, "  ", typeList.get(position).getTypeName().toString().trim()) + typeList.get(position).getDishCount()));

		return convertView;
	}

}
