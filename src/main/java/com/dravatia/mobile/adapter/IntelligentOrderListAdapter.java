/*
 * Shows dishes in an ordering list with a count, a name, a price and subtract and add icons. Child
 * views are looked up once per inflated row into a holder, and a count watcher on the count text
 * is registered once for that row. On every bind the subtract and add listeners are rebuilt with
 * the current position, and the count is written. The price layout then branches on the discount
 * factor: exactly 1 shows a single bold red HTML price. Any other value shows the discounted price
 * plus the original price struck through.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能点单控件ListView的适配器
 */
public class IntelligentOrderListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The empty default list is replaced by the constructor argument, so getCount relies on
	 * callers passing a non-null list.
	 */
	List<DishInfo> dishList = new ArrayList<>();
	DishActionListener onDishChangeListener;

	public IntelligentOrderListAdapter(Context mContext,
			List<DishInfo> dishList) {
		this.mContext = mContext;
		this.dishList = dishList;
	}

	@Override
	public int getCount() {
		return dishList.size();
	}

	@Override
	public Object getItem(int position) {
		return dishList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		IntelligentOrderViewHolder holder;
		if (convertView == null) {
			holder = new IntelligentOrderViewHolder(this);

			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dish, null);
			holder.thumb = (ImageView) convertView.findViewById(R.id.sub_iv);
			holder.tagText = (TextView) convertView.findViewById(R.id.count_tv);
			holder.badge = (ImageView) convertView.findViewById(R.id.add_iv);
			holder.image = (ImageView) convertView.findViewById(R.id.dish_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.dish_name_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.dish_special_price_tv);
			holder.countText = (TextView) convertView.findViewById(R.id.dish_original_price_tv);
			convertView.setTag(holder);
			// The watcher receives the subtract icon and the count text, so it can react whenever
			// the count changes.
			holder.tagText.addTextChangedListener(new IntelligentOrderCountWatcher(this, holder.thumb, holder.tagText));
		} else {
			holder = (IntelligentOrderViewHolder) convertView.getTag();
		}

		holder.thumb.setOnClickListener(new IntelligentOrderSubClickListener(this, position));

		holder.badge.setOnClickListener(new IntelligentOrderAddClickListener(this, position));
		// Because the watcher is attached before this call, every bind fires it with the item's
		// current count.
		holder.tagText.setText(dishList.get(position).getDishCount() + "");
		holder.nameText.setText(dishList.get(position).getName());
		// Only a factor exactly equal to 1 takes this branch; for example, 0.85 goes to the
		// struck-through layout.
		if (dishList.get(position).getSpecialDiscount() == 1) {
			// The price here is multiplied by 1 and concatenated unformatted, with its colour and
			// bold set through inline HTML rather than the TextView colour.
			String str1 = "<span><b style='color:#fa4c4c'>￥"+(dishList.get(position).getPrice() * dishList.get(position).getSpecialDiscount())+"</b>/"+dishList.get(position).getUnit() + "</span>";
			holder.priceText.setText(Html.fromHtml(str1));
			holder.countText.setVisibility(View.GONE);
		} else {
			holder.priceText.setText("￥" + String.format("%.2f", dishList.get(position).getPrice() * dishList.get(position).getSpecialDiscount()) + "/" + dishList.get(position).getUnit());
			holder.priceText.setTextColor(mContext.getResources().getColor(R.color.takeout_dish_original_price_txt_color));
			holder.countText.setVisibility(View.VISIBLE);
			holder.countText.setText("￥" + dishList.get(position).getPrice() + "/" + dishList.get(position).getUnit());
			// OR-ing keeps the paint's existing flags, such as anti-aliasing, while adding the
			// strike-through.
			holder.countText.getPaint().setFlags(holder.countText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线
		}

		return convertView;
	}

	public void setOnDishChangeListener(DishActionListener onActionListener) {
		this.onDishChangeListener = onActionListener;
	}

}
