/*
 * Lists messages, each with a fixed icon, a title, a relative time and the message body. On each
 * bind the relative time is derived by parsing the creation date string and subtracting it from
 * the device clock adjusted by the application's server time offset. The result becomes "just
 * now", a number of hours ago, or a month-day and hour-minute slice of the date string. The
 * holder's contentText and timeText are bound to the time and content views respectively, and the
 * code below writes to them in that same crossed order.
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
import com.dravatia.mobile.model.MessageInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 消息列表ListView适配器
 */
public class MessageListAdapter extends BaseAdapter {
	private List<MessageInfo> list;
	private Context context;

	public MessageListAdapter(Context context, List<MessageInfo> list) {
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
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.type_iv);
			holder.titleText = (TextView) convertView.findViewById(R.id.type_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		holder.avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.newcenter_ic_2x));
		holder.titleText.setText(list.get(position).getTitle());

		// The creation date string must follow this exact pattern, both for parsing and for the
		// fixed substring taken further down.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = simpleDateFormat.parse(list.get(position).getCreationDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}


		// Interval is now minus creation time plus the server offset, and the hours come from
		// truncating integer division. For example, 9,000,000 ms (two and a half hours) gives 2,
		// shown as "2小时前". Anything under one hour in either direction gives 0, shown as "刚刚".
		final long time = new Date().getTime();
		long interval = time - date.getTime() + MyApplication.getInstance().getServerTimeOffset();
		final int hours = (int) (interval / (1000 * 60 * 60));
		if (hours == 0) {
			holder.contentText.setText("刚刚");
		} else if (hours > 0 && hours < 24) {
			holder.contentText.setText(hours + "小时前");
		} else {
			// Characters 5 to 15 of the "yyyy-MM-dd HH:mm:ss" form are the "MM-dd HH:mm" part, so
			// the string needs at least 16 characters.
			holder.contentText.setText(list.get(position).getCreationDate().substring(5, 16));
		}

		holder.timeText.setText(list.get(position).getMessage());

		return convertView;
	}

}
