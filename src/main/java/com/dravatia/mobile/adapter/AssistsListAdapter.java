/*
 * Binds a list of AssistsInfo items to rows that show a name, a deposit price, a count with add
 * and subtract controls, HTML content, and a detail text that can be shown or hidden. Each
 * inflated row keeps its views in an AssistsViewHolder stored as the row's tag, and its count
 * watcher is attached only once. Click listeners are rebuilt on every bind so that they carry the
 * current position. Whenever a bound item's count is above zero, the registered
 * AssistsChangeListener is called, so that listener has to be set before the list first binds such
 * a row.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.AssistsInfo;

import java.util.ArrayList;
import java.util.List;

public class AssistsListAdapter extends BaseAdapter{
	private Context mContext;
	public AssistsListAdapter(Context context, List<AssistsInfo> list) {
		this.mContext = context;
		this.assistsList = list;
	}
	/**
	 * The constructor overwrites this empty list with the caller's list reference, so later
	 * changes the caller makes to that list are what getCount and getView read.
	 */
	List<AssistsInfo> assistsList = new ArrayList<AssistsInfo>();
	@Override
	public int getCount() {
		return assistsList.size();
	}

	@Override
	public Object getItem(int position) {
		return assistsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AssistsViewHolder holder;
		if (convertView == null) {
			holder = new AssistsViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assists_list_with_detail, null);
			holder.nameTv = (TextView)convertView.findViewById(R.id.assists_name_tv);
			holder.priceTv = (TextView)convertView.findViewById(R.id.price_tv);
			holder.subIv = (ImageView)convertView.findViewById(R.id.sub_iv);
			holder.countTv = (TextView)convertView.findViewById(R.id.count_tv);
			holder.addIv = (ImageView)convertView.findViewById(R.id.add_iv);
			holder.contentTv = (TextView)convertView.findViewById(R.id.content_tv);
			holder.descriptionsTv = (TextView)convertView.findViewById(R.id.descriptions_tv);
			holder.showTv = (TextView)convertView.findViewById(R.id.show_tv);
			holder.getOneTv = (TextView)convertView.findViewById(R.id.get_one_tv);
			// The watcher is added only when the row view is created, so a recycled row never
			// gains a second watcher.
			holder.countTv.addTextChangedListener(new AssistsCountWatcher(this, holder.addIv, holder.subIv, holder.countTv, holder.getOneTv));
			convertView.setTag(holder);
		}else {
			holder = (AssistsViewHolder) convertView.getTag();
		}
		final TextView tv_count = holder.countTv;
		final TextView tv_detail = holder.showTv;
		final TextView tv_desc = holder.descriptionsTv;
		
		// Both the get-one text and the add icon get add-style listeners; a new instance on each
		// bind replaces the one left from the row's previous item.
		holder.getOneTv.setOnClickListener(new AssistsAddClickListener(this, position, tv_count));
		holder.subIv.setOnClickListener(new AssistsMinusClickListener(this, position, tv_count));
		// The count watcher, attached once when the row is created, also reacts to the
		// count written for this position.
		holder.addIv.setOnClickListener(new AssistsAddAndNotifyClickListener(this, position, tv_count));
		
		// Writing the count here also triggers the watcher attached when the row was created.
		holder.countTv.setText(assistsList.get(position).getCount()+"");
		// The callback runs on every bind of such a row, including re-binds while scrolling, so
		// the same item can be reported many times; it is called without a null check.
		if (assistsList.get(position).getCount() > 0) {
			onAssistsChangeListener.onAssistsChange(assistsList.get(position));
		}
		// underline
		tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		holder.nameTv.setText(assistsList.get(position).getName());
		// The price is spliced into HTML and drawn in red; for example, a price of 50 renders as
		// 押金：￥ 50/套 with the 50 in red.
		holder.priceTv.setText(Html.fromHtml("押金：￥<span> <font color=\"#FA4C4C\">"+assistsList.get(position).getPrice()+
				"</font></span>/套"));
		holder.contentTv.setText(Html.fromHtml(assistsList.get(position).getDescription()));
		tv_desc.setText(assistsList.get(position).getDetail());
		// An empty or null detail hides the toggle; INVISIBLE keeps its space so the row layout
		// does not shift.
		if (TextUtils.isEmpty(assistsList.get(position).getDetail())) {
			holder.showTv.setVisibility(View.INVISIBLE);
		}else {
			holder.showTv.setVisibility(View.VISIBLE);
		}
		// The label follows the description view's current visibility, which this method never
		// resets, so a recycled row keeps the expanded or collapsed state of the item it last
		// showed.
		if (holder.descriptionsTv.getVisibility() == View.VISIBLE) {
			tv_detail.setText("收起");
		}else {
			tv_detail.setText("详情");
		}
		holder.showTv.setOnClickListener(new AssistsDetailToggleClickListener(this, tv_desc, tv_detail));
		return convertView;
	}
	public void setOnAssistsChangeListener(AssistsChangeListener onAssistsChangeListener) {
		this.onAssistsChangeListener = onAssistsChangeListener;
	}
	AssistsChangeListener onAssistsChangeListener;
}
