/*
 * Draws an order's handling log as a vertical timeline, where each row shows the action time, the
 * status description, a checkbox icon and a connector line. Rows at or before lastVaildPosition
 * are drawn as reached, with a selected icon and a red line. Later rows are drawn as pending, with
 * an unselected icon and a gray line. The last row hides its connector.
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
import com.dravatia.mobile.model.OrderHandleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情状态的ListView适配器
 */
public class OrderDetailStatusListAdapter extends BaseAdapter {
	private Context mContext;
	private List<OrderHandleLog> list = new ArrayList<OrderHandleLog>();
	/**
	 * This is the inclusive index of the last reached step; for example, 2 marks rows 0 to 2 as
	 * reached and every later row as pending.
	 */
	private int lastVaildPosition;

	public OrderDetailStatusListAdapter(Context mContext, List<OrderHandleLog> list, int lastVaildPosition) {
		this.mContext = mContext;
		this.list = list;
		this.lastVaildPosition = lastVaildPosition;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderDetailStatusViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_status_list, null);
			holder = new OrderDetailStatusViewHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.status_iv);
			holder.line = convertView.findViewById(R.id.status_line_v);
			// statusText is bound to the time view and timeText to the status view, which matches
			// what is written into each below.
			holder.statusText = (TextView) convertView.findViewById(R.id.time_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.status_tv);

			convertView.setTag(holder);
		} else {
			holder = (OrderDetailStatusViewHolder) convertView.getTag();
		}

		holder.statusText.setText(new String(list.get(position).getActionTime()+""));
		holder.timeText.setText(new String(list.get(position).getHandleStatusDescription() + ""));

		// INVISIBLE rather than GONE keeps the row's layout spacing. Both branches set visibility,
		// so a recycled last row regains its line.
		if (position == list.size() - 1) {
			holder.line.setVisibility(View.INVISIBLE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}

		// Both branches set the icon and line colour, so recycled rows never keep the state of
		// their previous item.
		if (position > lastVaildPosition) {
			holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pot_u_checkbox_2x));
			holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_gray));
		} else {
			holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pot_s_checkbox_2x));
			holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.header_textview_color_red));
		}

		return convertView;
	}

}
