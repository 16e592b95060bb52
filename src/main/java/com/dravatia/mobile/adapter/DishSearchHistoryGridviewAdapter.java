/*
 * Shows each history entry's search name as one grid text cell, inflating a cell only when none is
 * recycled and reusing the holder kept in its tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.DishSearchHistoryInfo;

import java.util.List;

/**
 * Grid of earlier dish searches; each item is a DishSearchHistoryInfo.
 */
public class DishSearchHistoryGridviewAdapter extends ItemListAdapter<DishSearchHistoryInfo> {

	public DishSearchHistoryGridviewAdapter(Context context, List<DishSearchHistoryInfo> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DishSearchHistoryHolder holder;
		// Only fresh cells inflate the layout and look up the text view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sorttype_gridview, null);
			holder = new DishSearchHistoryHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.item_sorttype_tv);
			convertView.setTag(holder);
		} else {
			holder = (DishSearchHistoryHolder) convertView.getTag();
		}
		// Reads the entry at this position; the adapter holds the caller's list itself, so outside
		// changes show after notifyDataSetChanged.
		holder.textView.setText(list.get(position).getDishSearchName());
		return convertView;
	}

}
