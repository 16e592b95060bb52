/*
 * Shows a grid of photos whose relative paths are loaded through ImageLoader after the
 * application's base URL is prepended.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AppointmentPhotoGridviewAdapter  extends BaseAdapter {
	private Context context;

	private List<String> list;

	public AppointmentPhotoGridviewAdapter(Context context, List<String> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list has to be non-null before the grid asks for a count.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentPhotoViewHolder holder;
		// Fresh cells inflate the photo layout and store a holder in their tag; recycled cells
		// reuse that holder.
		if (convertView == null) {
			holder = new AppointmentPhotoViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_appointment_detail_photo, null);
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (AppointmentPhotoViewHolder) convertView.getTag();
		}
		// The path is appended to the base URL with no separator, so any separator has to be part
		// of the stored path.
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl()+list.get(position), holder.image);
		return convertView;
	}


}
