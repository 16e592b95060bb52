/*
 * Binds participant records to rows showing the name, telephone, creation date, an optional remark
 * and a dice result. The point value picks the row's dice image and label: zero means no throw
 * yet, and 1 to 6 select the matching dice drawable. Rows are reused through a view holder stored
 * in each row's tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.ActivityParticipants;

import java.util.List;

public class AppointmentParticipantsListViewAdapter extends BaseAdapter {

	private Context context;
	private List<ActivityParticipants> list;

	public AppointmentParticipantsListViewAdapter(Context context,
			List<ActivityParticipants> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		return list != null ? list.size() : 0;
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
		AppointmentParticipantsViewHolder holder;
		if (convertView == null) {
			holder = new AppointmentParticipantsViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_list_appointment_participants, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_list_appointment_participants_name);
			// phoneText is bound to the points view and countText to the telephone view, and the
			// code below fills them accordingly.
			holder.phoneText = (TextView) convertView
					.findViewById(R.id.item_list_appointment_participants_points);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_list_appointment_participants_time);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.item_list_appointment_participants_remark);
			holder.countText = (TextView) convertView
					.findViewById(R.id.item_list_appointment_participants_tel);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.item_list_appointment_participants_dice_imageview);
			
			convertView.setTag(holder);
		} else {
			holder = (AppointmentParticipantsViewHolder) convertView.getTag();
		}
		holder.nameText.setText(list.get(position).getParticipantName());
		// Concatenating with an empty string turns a null telephone into the text "null" rather
		// than passing null.
		holder.countText.setText(list.get(position).getTelephone()+"");
		holder.countText.setVisibility(View.VISIBLE);
		// Visibility is set in both branches so a recycled row does not keep the remark from its
		// previous item.
		if (TextUtils.isEmpty(list.get(position).getRemark())) {
			holder.statusText.setVisibility(View.GONE);
		} else {
			holder.statusText.setVisibility(View.VISIBLE);
			holder.statusText.setText(list.get(position).getRemark());
		}
		if (list.get(position).getPoint() == 0) {
			holder.phoneText.setText("未扔 ");
			// INVISIBLE rather than GONE keeps the image's space in the layout.
			holder.avatar.setVisibility(View.INVISIBLE);
		} else {
			
			// Values outside 1 to 6 match no case, so the image is left as it was and only the
			// label shows the number.
			switch (list.get(position).getPoint()) {
			case 1:
				holder.avatar.setImageResource(R.drawable.dice_1);
				break;
			case 2:
				holder.avatar.setImageResource(R.drawable.dice_2);
				break;
			case 3:
				holder.avatar.setImageResource(R.drawable.dice_3);
				break;
			case 4:
				holder.avatar.setImageResource(R.drawable.dice_4);
				break;
			case 5:
				holder.avatar.setImageResource(R.drawable.dice_5);
				break;
			case 6:
				holder.avatar.setImageResource(R.drawable.dice_6);
				break;
			}
			holder.avatar.setVisibility(View.VISIBLE);
			holder.phoneText.setText(list.get(position).getPoint() + "点");
		}
		holder.timeText.setText(list.get(position)
				.getOrganiserCreationDate());
		return convertView;
	}
}
