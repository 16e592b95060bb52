/*
 * Lists vouchers for selection. getView reuses rows through a holder kept in each view's tag,
 * shows the denomination, the expiry and a store or business name, and gives the row whose voucher
 * code equals the constructor's code a different label and background. Each row's action text gets
 * a VoucherSelectClickListener bound to its position.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.Voucher;

import java.util.ArrayList;
import java.util.List;

public class VoucherSelectAdapter extends BaseAdapter {
	List<Voucher> list = new ArrayList<Voucher>();
	private static final int COUPON_NOT_USE = 0;
	private static final int COUPON_USED = 1;
	private static final int COUPON_OVERDUE = 2;
	private Context context;
	private int coupon_status;
	private String code;
	VoucherSelectListener voucherSelectListener;
	public VoucherSelectAdapter(Context context, List<Voucher> data,String code){
		this.context=context;
		// The constructor replaces the default empty list with data, which may be null; getCount
		// then reports 0.
		this.list=data;
		this.code=code;
	}

	public void setVoucherSelectListener(VoucherSelectListener listener) {
		this.voucherSelectListener = listener;
	}

	@Override
	public int getCount() {
		return (list != null) ? list.size() : 0;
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
		VoucherSelectViewHolder holder = null;
		// With no recycled row, inflate one and cache its views in a holder stored as the tag, so
		// later calls skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_list,
					null);
			holder = new VoucherSelectViewHolder(this);
			holder.titleText = (TextView) convertView.findViewById(R.id.coupon_value_tv);
			holder.valueText = (TextView) convertView.findViewById(R.id.coupon_deadline_tv);
			holder.conditionText = (TextView) convertView.findViewById(R.id.coupon_store_name_tv);
			holder.dateText = (TextView) convertView.findViewById(R.id.coupon_use_tv);
			holder.statusText = (TextView) convertView.findViewById(R.id.coupon_used_tv);
			holder.icon = (ImageView) convertView.findViewById(R.id.coupon_overdue_iv);
			convertView.setTag(holder);
		} else {
			holder = (VoucherSelectViewHolder) convertView.getTag();
		}

		// Set on every call, since a recycled row may now show a different position.
		holder.dateText.setOnClickListener(new VoucherSelectClickListener(this, position));

		holder.titleText.setText(list.get(position).getDenomination()+"");
		// The expiry string must have at least 10 characters; only its first ten are shown after
		// the prefix.
		holder.valueText.setText("有效期至"+list.get(position).getExpirationDate().substring(0,10));
		// Store name wins over business name; with neither, the view is made invisible. Every
		// branch sets visibility because recycled rows keep their old state.
		if(!TextUtils.isEmpty(list.get(position).getStoreName())){
			holder.conditionText.setVisibility(View.VISIBLE);
			holder.conditionText.setText(list.get(position).getStoreName()+"");
		}else{
			if(!TextUtils.isEmpty(list.get(position).getBusinessName())){
				holder.conditionText.setVisibility(View.VISIBLE);
				holder.conditionText.setText(list.get(position).getBusinessName()+"");
			}else{
				holder.conditionText.setVisibility(View.INVISIBLE);
			}

		}
		// code must be non-null; a match marks this voucher as the chosen one.
		if(code.equals(list.get(position).getVoucherCode())){
			Log.d("dsx","优惠券码 ="+list.get(position).getVoucherCode()+" code="+code);
			holder.dateText.setText("取消使用");
			holder.dateText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_cancel_selector));
		}else {
			holder.dateText.setText("立即使用");
			holder.dateText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dish_get_one_selector));
		}
		return convertView;
	}

}
