/*
 * Shows each drawable in the list as one photo cell, inflating a cell only when no recycled view
 * is offered and keeping its ImageView in a holder set as the view tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravatia.R;

import java.util.List;

/**
 * Photos picked for a new appointment, shown from their drawables (the last one may be the "add"
 * image).
 */
public class AppointmentGridViewAdapter extends ItemListAdapter<Drawable> {

	public AppointmentGridViewAdapter(Context context, List<Drawable> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentGridViewHolder holder;
		// Recycled cells hand back their holder from the tag, so every cell this adapter makes
		// must carry one.
		if (convertView == null) {
			holder = new AppointmentGridViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_appointment_detail_photo, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (AppointmentGridViewHolder) convertView.getTag();
		}
		// The drawable is set as it is, with no loading step.
		holder.image.setImageDrawable(list.get(position));
		return convertView;
	}

}
