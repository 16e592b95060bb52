/*
 * Working replacement for android-wheel's AbstractWheelTextAdapter (obfuscated
 * com.wheel.widget.a.b): inflates the item layout and sets the item text (as HTML) on it.
 */
package com.wheel.widget.a;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class b {
	protected final Context context;
	private final int itemResource;
	private int itemTextResource;
	private int textSize;

	protected b(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	/** setItemTextResource: the TextView id in the item layout (0: the item is the TextView). */
	public void e(int id) {
		itemTextResource = id;
	}

	/** setTextSize, in sp */
	public void c(int size) {
		textSize = size;
	}

	/** getItemsCount */
	public abstract int a();

	/** getItem */
	public View a(int index, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(itemResource, parent, false);
		TextView text = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
		text.setText(Html.fromHtml(a(index).toString()));
		if (textSize > 0)
			text.setTextSize(textSize);
		return view;
	}

	/** getItemText */
	protected abstract CharSequence a(int index);
}
