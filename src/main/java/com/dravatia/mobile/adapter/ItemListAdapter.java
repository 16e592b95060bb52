package com.dravatia.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter whose items are the list's elements; the subclasses build the cells.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {

	protected final Context context;

	protected final List<T> list;

	protected ItemListAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
