/*
 * Shows hot themes as grid cells, each with an image loaded by ImageLoader and the theme's title,
 * reusing cells through a view holder kept in the tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.HotThemeInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AppointmentThemeGridviewAdapter extends BaseAdapter {

	private Context context;

	private List<HotThemeInfo> list;

	public AppointmentThemeGridviewAdapter(Context context,
			List<HotThemeInfo> list) {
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
		AppointmentThemeViewHolder holder;
		if (convertView == null) {
			holder = new AppointmentThemeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_appointment_hot_theme, null);
			holder.image = (ImageView) convertView.findViewById(R.id.theme_iv);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.theme_tv);
			convertView.setTag(holder);
		} else {
			holder = (AppointmentThemeViewHolder) convertView.getTag();
		}
		// A slash is inserted between the base URL and the image path, unlike the photo adapter,
		// which appends the path directly.
		ImageLoader.getInstance().displayImage(
				MyApplication.getInstance().getBaseUrl() + "/" + list.get(position).getImgUrl(), holder.image);
		holder.nameText.setText(list.get(position).getTitle());
		return convertView;
	}

}
