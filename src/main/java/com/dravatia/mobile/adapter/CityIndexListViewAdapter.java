/*
 * Serves a fixed A-Z index column: each position is turned into its letter, and each cell shows
 * that letter in a recycled or freshly inflated text view.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;

/**
 * The A-Z index beside the city list. Each item is its upper-case letter, the key of the
 * activity's letterIndex.
 */
public class CityIndexListViewAdapter extends BaseAdapter {

	private Context context;

	public CityIndexListViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Fixed at 26, so positions 0 to 25 cover A to Z.
		return 26;
	}

	@Override
	public Object getItem(int position) {
		// The letter is 'A' plus position, e.g. position 2 gives 'C'; it is returned as a String,
		// which getView casts back.
		return String.valueOf((char) ('A' + position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityIndexViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_city_type, null);
			holder = new CityIndexViewHolder(this);
			holder.nameText = (TextView) convertView.findViewById(R.id.city_index_tv);
			convertView.setTag(holder);
		} else {
			holder = (CityIndexViewHolder) convertView.getTag();
		}
		holder.nameText.setText((String) getItem(position));
		return convertView;
	}

}
