/*
 * Binds activity participant records to appointment rows showing the title, the creation date, an
 * ended or in-progress label and the participant count. A row counts as ended when its transmit
 * time is earlier than the adapter's creation time, or when it has an order number.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.ActivityParticipants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppointmentListAdapter extends BaseAdapter {

	private Context context;
	private List<ActivityParticipants> list;
	/**
	 * Captured once when the adapter is built, so every row is compared against this instant
	 * rather than the time it is drawn.
	 */
	private Date date = new Date();

	public AppointmentListAdapter(Context context,
			List<ActivityParticipants> list) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppointmentViewHolder holder;
		if (convertView == null) {
			holder = new AppointmentViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_hotpot_appointment_list, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.title_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.date_tv);
			holder.addressText = (TextView) convertView
					.findViewById(R.id.status_tv);
			holder.statusText = (TextView) convertView.findViewById(R.id.num_tv);
			convertView.setTag(holder);
		} else {
			holder = (AppointmentViewHolder) convertView.getTag();
		}
		holder.titleText.setText(list.get(position).getTitle());
		// Shows only the first 11 characters of the creation-date string.
		holder.timeText.setText(list.get(position).getOrganiserCreationDate().substring(0,11));
		Date delDate = null;
		// The transmit time must match the pattern yyyy-MM-dd HH:mm:ss. A null value, or one that
		// fails to parse, leaves delDate null, so only the order number decides the label.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		String transmitTime = list.get(position).getTransmitTime();
		try {
			if (transmitTime != null) {
				delDate = simpleDateFormat.parse(transmitTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// ended once the time has passed or an order was placed
		if ((delDate != null && date.getTime() > delDate.getTime())
				|| !TextUtils.isEmpty(list.get(position).getOrderNumber())) {
			// Example: a transmit time one hour before the adapter was created is smaller than the
			// stored instant, so the row reads as ended even without an order number.
			holder.addressText.setText("已结束");
		} else {
			holder.addressText.setText("进行中");
		}
		holder.statusText.setText(list.get(position).getParticipantNum() + "人参与");
		return convertView;
	}
}
