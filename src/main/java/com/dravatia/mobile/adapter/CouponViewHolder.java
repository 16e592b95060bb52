/*
 * Caches six public views of one coupon row, null until assigned from outside, plus a final
 * reference to the owning CouponsListAdapter.
 */
package com.dravatia.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * CouponsListAdapter ViewHolder
 *
 */
public class CouponViewHolder {
	public TextView valueTv;
	public TextView storeNameTv;
	public TextView useTv;
	public TextView deadlineTv;
	public ImageView overdueIv;
	public TextView usedTv;

	final CouponsListAdapter adapter;
	public CouponViewHolder(CouponsListAdapter adapter) {
		super();
		this.adapter = adapter;

	}
}
