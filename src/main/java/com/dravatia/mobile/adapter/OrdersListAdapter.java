/*
 * Lists takeaway orders, each with its transmit time, store or alias name, total price and a
 * status label mapped from its handle status code. Status codes rise in steps of 10, and each
 * label covers the range from one code up to the next. A pay control is shown only for unpaid
 * online orders that are not yet finished. Its taps, and those of the hidden comment control, go
 * through click-listener classes that reach the pay and comment listeners set through the two
 * setters.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.OrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单列表ListView适配器
 */
public class OrdersListAdapter extends BaseAdapter {
	private Context context;
	List<OrderInfo> list = new ArrayList<OrderInfo>();

	/**
	 * Only PAYWAY_ONLINE is compared below, and any other payway value is treated as not online.
	 */
	private static final int PAYWAY_ONLINE = 1;
	private static final int PAYWAY_OFFLINE = 0;

	/**
	 * These values are lower bounds: a status maps to the label of the highest threshold it
	 * reaches, and some thresholds have no label of their own.
	 */
	private static final int Auditing = 10;
	private static final int BusinessHandle = 20;
	private static final int BusinessConfirm = 30;
	private static final int LogisticsConfirm = 40;
	private static final int Delivering = 50;
	private static final int Recovering = 60;
	private static final int Finish = 70;
	private static final int Invalid = 80;
	private static final int Refunding = 90;
	private static final int RefundFinish = 100;

	OrderCommentListener commentListener;
	OrderPayListener payListener;

	public OrdersListAdapter(Context context, List<OrderInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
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
		OrdersViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_takeaway_orders_list, null);
			holder = new OrdersViewHolder(this);
			holder.orderNo = (TextView) convertView.findViewById(R.id.order_date_tv);
			holder.statusText = (TextView) convertView.findViewById(R.id.order_store_name_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.order_total_price_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.order_status_tv);
			// payButton is bound to the comment view and commentButton to the pay view; the
			// visibility and listeners below follow these field names.
			holder.payButton =(TextView) convertView.findViewById(R.id.comment_tv);
			holder.commentButton =(TextView) convertView.findViewById(R.id.pay_tv);
			convertView.setTag(holder);
		} else {
			holder = (OrdersViewHolder) convertView.getTag();
		}

		// The view held as payButton is hidden on every bind, so that control never shows in this
		// list.
		holder.payButton.setVisibility(View.GONE);

		// Only the first 16 characters of the transmit time are shown, so the string needs at
		// least that many.
		holder.orderNo.setText(list.get(position).getTransmitTime().substring(0, 16));
		// Storage orders show their alias name, and all others show the store name.
		if (list.get(position).isIsStorage())
			holder.statusText.setText(new String(list.get(position).getAliasName() + ""));
		else
			holder.statusText.setText(list.get(position).getStoreName());
		holder.priceText.setText(new String("总额：" + list.get(position).getRealTotalPrice()));
		// For example, status 10 on an online order whose status text lacks the paid marker shows
		// "等待付款"; offline or paid orders show "处理中". A status of 0 or below matches no branch and
		// leaves the label as it was.
		if (list.get(position).getHandleStatus() > 0 && list.get(position).getHandleStatus() < BusinessHandle) {
			if (list.get(position).getPayway() == PAYWAY_ONLINE && !list.get(position).getOrderStatus().contains("已付款")) {
				holder.timeText.setText("等待付款");
			} else {
				holder.timeText.setText("处理中");
			}
		} else if (list.get(position).getHandleStatus() >= BusinessHandle && list.get(position).getHandleStatus() < Delivering) {
			holder.timeText.setText("打包中");
		} else if (list.get(position).getHandleStatus() >= Delivering && list.get(position).getHandleStatus() < Recovering) {
			holder.timeText.setText("配送中");
		} else if (list.get(position).getHandleStatus() >= Recovering && list.get(position).getHandleStatus() < Finish) {
			holder.timeText.setText("回收中");
		} else if (list.get(position).getHandleStatus() >= Finish && list.get(position).getHandleStatus() < Invalid) {
			holder.timeText.setText("已完成");
		} else if (list.get(position).getHandleStatus() >= Invalid && list.get(position).getHandleStatus() < Refunding) {
			holder.timeText.setText("已作废");
		} else if (list.get(position).getHandleStatus() >= Refunding && list.get(position).getHandleStatus() < RefundFinish) {
			holder.timeText.setText("退单中");
		} else if (list.get(position).getHandleStatus() >= RefundFinish) {
			holder.timeText.setText("已退单");
		}
		// For example, an unpaid online order at status 50 shows this control, while the same
		// order at 70 or above hides it.
		if (list.get(position).getPayway() == PAYWAY_ONLINE && !list.get(position).getOrderStatus().contains("已付款")&&list.get(position).getHandleStatus()<Finish) {
			holder.commentButton.setVisibility(View.VISIBLE);
		} else {
			holder.commentButton.setVisibility(View.GONE);
		}
		// Listeners are rebuilt per bind with the current position. The pay handler goes on
		// commentButton and the comment handler on payButton, following the crossed view bindings
		// above.
		holder.commentButton.setOnClickListener(new OrderPayClickListener(this, position));
		holder.payButton.setOnClickListener(new OrderCommentClickListener(this, position));
		return convertView;
	}

	public void setCommentListener(OrderCommentListener listener) {
		this.commentListener = listener;
	}
	public void setPayListener(OrderPayListener listener) {
		this.payListener = listener;
	}
}
