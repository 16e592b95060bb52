/*
 * Shows a grid of sort choices with one text cell per array string. Each inflated cell is reused,
 * with its holder stored in the view's tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;

public class StoresSortGridviewAdapter extends BaseAdapter {
	private Context context;
	String[] arrays = new String[] {};

	public StoresSortGridviewAdapter(Context context,String[] arrays) {
		this.context = context;
		this.arrays=arrays;
	}

	@Override
	public int getCount() {
		// A null array gives an empty grid.
		return arrays != null ? arrays.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return arrays[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoresSortViewHolder holder;
		if (convertView == null) {
			// The cell is inflated without a parent, so the grid supplies default layout params
			// for it.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_sorttype_gridview, null);
			holder = new StoresSortViewHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_sorttype_tv);
			convertView.setTag(holder);
		} else {
			holder = (StoresSortViewHolder) convertView.getTag();
		}
		// The text is set on every bind, so a reused cell never keeps a previous string.
		holder.nameText.setText(arrays[position]);
		return convertView;
	}

}
