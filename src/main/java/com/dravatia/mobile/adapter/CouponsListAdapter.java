/*
 * Lists vouchers, showing each one's value, expiry, and store or business name, together with a
 * use, used or expired marker. The marker comes from one CouponStatus shared by the whole adapter,
 * not from each voucher. Each bind attaches a CouponUseClickListener holding the row's position,
 * and setCouponUseListener stores the callback in a package-visible field.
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
import com.dravatia.mobile.model.CouponStatus;
import com.dravatia.mobile.model.Voucher;

import java.util.ArrayList;
import java.util.List;

public class CouponsListAdapter extends BaseAdapter{

	List<Voucher> list = new ArrayList<Voucher>();
	private Context context;
	CouponStatus couponStatus;
	public CouponsListAdapter(Context c, List<Voucher> list,CouponStatus status) {
		super();
		this.context = c;
		this.list = list;
		this.couponStatus = status;
	}

	@Override
	public int getCount() {
		
		// A null list yields zero rows, so getView and getItem are never asked for a position in
		// that case.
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, null);
			holder = new CouponViewHolder(this);
			holder.valueTv = (TextView) convertView.findViewById(R.id.coupon_value_tv);
			holder.deadlineTv = (TextView) convertView.findViewById(R.id.coupon_deadline_tv);
			holder.storeNameTv = (TextView) convertView.findViewById(R.id.coupon_store_name_tv);
			holder.useTv = (TextView) convertView.findViewById(R.id.coupon_use_tv);
			holder.usedTv = (TextView) convertView.findViewById(R.id.coupon_used_tv);
			holder.overdueIv = (ImageView) convertView.findViewById(R.id.coupon_overdue_iv);
			convertView.setTag(holder);
		}else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		holder.valueTv.setText(list.get(position).getDenomination()+"");
		// The first 11 characters of the expiry string are kept; a value shaped like yyyy-MM-dd
		// HH:mm:ss becomes yyyy-MM-dd plus a trailing space, and a string shorter than 11
		// characters throws StringIndexOutOfBoundsException.
		holder.deadlineTv.setText("有效期至"+list.get(position).getExpirationDate().substring(0, 11));
		// The store name is preferred and the business name is the fallback; when both are empty
		// the view is hidden with INVISIBLE, which keeps its space.
		if (!TextUtils.isEmpty(list.get(position).getStoreName())) {
			holder.storeNameTv.setVisibility(View.VISIBLE);
			holder.storeNameTv.setText(list.get(position).getStoreName() + "");
		}else if (!TextUtils.isEmpty(list.get(position).getBusinessName())){
			holder.storeNameTv.setVisibility(View.VISIBLE);
			holder.storeNameTv.setText(list.get(position).getBusinessName() + "");
		}else {
			holder.storeNameTv.setVisibility(View.INVISIBLE);
		}
		//0代表未使用，1代表已使用，2代表已过期
		switch (couponStatus.getCouponStaus()) {
		case 0:
			holder.overdueIv.setVisibility(View.INVISIBLE);
			holder.useTv.setVisibility(View.VISIBLE);
			holder.usedTv.setVisibility(View.GONE);
			break;
		case 1:
			holder.overdueIv.setVisibility(View.INVISIBLE);
			holder.useTv.setVisibility(View.GONE);
			holder.usedTv.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.overdueIv.setVisibility(View.VISIBLE);
			holder.useTv.setVisibility(View.GONE);
			holder.usedTv.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// The listener is set on every bind, even when the use button is GONE, so its position
		// always matches the item now shown.
		holder.useTv.setOnClickListener(new CouponUseClickListener(this, position));
		return convertView;
	}
	/**
	 * Replaces any earlier callback; the field is package-private, so other classes in this
	 * package can read it.
	 */
	public void setCouponUseListener(CouponUseListener couponUseListener) {
		this.couponUseListener = couponUseListener;
	}
	CouponUseListener couponUseListener;
}
