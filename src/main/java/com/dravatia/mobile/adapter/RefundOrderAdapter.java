package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Refund reasons, one per cell. The cells are the framework's single-choice rows (checkable), so
 * the grid marks the reason it has checked.
 */
public class RefundOrderAdapter extends ItemListAdapter<String> {

	public RefundOrderAdapter(Context context, String[] reasons) {
		super(context, Arrays.asList(reasons));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RefundOrderViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, null);
			holder = new RefundOrderViewHolder(this);
			holder.statusText = (TextView) convertView.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (RefundOrderViewHolder) convertView.getTag();
		}
		holder.statusText.setText(list.get(position));
		return convertView;
	}

}
