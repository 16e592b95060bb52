package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * CouponsListAdapter ViewHolder
 *
 */
public class CouponViewHolder {
	public TextView valueView;
	public TextView titleView;
	public TextView conditionView;
	public TextView dateView;
	public ImageView iconView;
	public TextView statusView;

	final CouponsListAdapter adapter;
	/**
	 * Holds one coupon row's six views, null until assigned; the adapter is only stored.
	 */
	public CouponViewHolder(CouponsListAdapter adapter) {
		super();
		this.adapter = adapter;

	}
}
