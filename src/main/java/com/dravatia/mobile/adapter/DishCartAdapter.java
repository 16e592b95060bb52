/*
 * Shows the dish cart in a PinnedSectionListView in which dish rows and dish-type header rows
 * share one DishInfo list. The parallel dishTypePositionList decides each position's view type,
 * and therefore which layout and holder the row uses. Dish rows show a name, a discounted unit
 * price and a count with add and subtract icons. Header rows show the type name with a count in
 * parentheses. A count watcher is attached once per inflated dish row, while the click listeners
 * are rebuilt on every bind so they carry the current position.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.util.ArrayList;
import java.util.List;

public class DishCartAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * These constants match the type values read from dishTypePositionList and the two view types
	 * that getViewTypeCount reports.
	 */
	private static final int TYPE_DISH = 0;
	private static final int TYPE_PINNED = 1;
	Context mContext;
	List<DishInfo> list = new ArrayList<DishInfo>();
	/**
	 * Must hold at least as many entries as list, because getItemViewType indexes it by the same
	 * position.
	 */
	List<TypePinnedSecionItem> dishTypePositionList = new ArrayList<TypePinnedSecionItem>();
	List<TypePinnedSecionItem> dishInAllDishListPositionList = new ArrayList<TypePinnedSecionItem>();
	List<TypePinnedSecionItem> menuPositonList = new ArrayList<TypePinnedSecionItem>();

	public DishCartAdapter(Context context, List<DishInfo> list,
			List<TypePinnedSecionItem> dishTypePositionList,
			List<TypePinnedSecionItem> dishInAllDishListPositionList,
			List<TypePinnedSecionItem> menuPositonList) {
		super();
		this.mContext = context;
		this.list = list;
		this.dishTypePositionList = dishTypePositionList;
		this.dishInAllDishListPositionList = dishInAllDishListPositionList;
		this.menuPositonList = menuPositonList;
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
		// The view type comes from the same method the list view uses for recycling, so a reused
		// convertView always carries the holder class for this type.
		int t = getItemViewType(position);

		TextView tv_cout;
		DishCartDetailHolder dishCartDetailHolder = null;
		DishCartTextHolder dishCartTextHolder = null;
		if (convertView == null) {
			switch (t) {
			case TYPE_DISH:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_dish_cart, null);
				// Inflating with a null parent drops the root's layout params, so they are set
				// explicitly here; the -1 and -2 in the header branch are the MATCH_PARENT and
				// WRAP_CONTENT values.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				dishCartDetailHolder = new DishCartDetailHolder(this);
				dishCartDetailHolder.nameTv = (TextView) convertView
						.findViewById(R.id.dish_name_tv);
				dishCartDetailHolder.priceTv = (TextView) convertView
						.findViewById(R.id.dish_price_tv);
				dishCartDetailHolder.subIv = (ImageView) convertView
						.findViewById(R.id.sub_iv);
				dishCartDetailHolder.countTv = (TextView) convertView
						.findViewById(R.id.count_tv);
				dishCartDetailHolder.addIv = (ImageView) convertView
						.findViewById(R.id.add_iv);
				// Adding the watcher only at creation keeps a recycled row from gathering several
				// watchers.
				dishCartDetailHolder.countTv.addTextChangedListener(new DishCartCountWatcher(this,
						dishCartDetailHolder.subIv, dishCartDetailHolder.countTv));
				convertView.setTag(dishCartDetailHolder);
				break;
			case TYPE_PINNED:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_dish_cart_pinned, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
				dishCartTextHolder = new DishCartTextHolder(this);
				dishCartTextHolder.typeNameCountTv = (TextView) convertView
						.findViewById(R.id.dish_type_name_count_tv);
				convertView.setTag(dishCartTextHolder);
				break;

			default:
				break;
			}
		} else {
			switch (t) {
			case TYPE_DISH:
				dishCartDetailHolder = (DishCartDetailHolder) convertView
						.getTag();
				break;
			case TYPE_PINNED:
				dishCartTextHolder = (DishCartTextHolder) convertView.getTag();
				break;
			default:
				break;
			}
		}
		switch (t) {
		case TYPE_DISH:
			tv_cout = dishCartDetailHolder.countTv;
			dishCartDetailHolder.nameTv.setText(list.get(position).getName().trim());
			// The shown price is discount times base price, formatted to two decimals and followed
			// by the unit; for example, a discount of 0.8, a price of 25 and a unit of kg give
			// 20.00/kg.
			dishCartDetailHolder.priceTv.setText(String
					.format("%.2f",
							list.get(position).getSpecialDiscount()
									* list.get(position).getPrice())
					+ "/" + list.get(position).getUnit());
			dishCartDetailHolder.subIv
					.setOnClickListener(new DishCartMinusClickListener(this, position, tv_cout));
			// The add listener is given the current position for both of its index arguments.
			dishCartDetailHolder.addIv
					.setOnClickListener(new DishCartAddClickListener(this, position, position, tv_cout));
			// The count watcher, attached once when the row is created, reacts to this bind's count.
			dishCartDetailHolder.countTv.setText(list.get(position).getDishCount()
					+ "");
			break;
		case TYPE_PINNED:
			// A header whose type name is Soup and whose count is 3 displays Soup(3); the count
			// comes from the header entry's own getDishCount.
			dishCartTextHolder.typeNameCountTv.setText(list.get(position).getTypeName()
					+ "(" + list.get(position).getDishCount() + ")");
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return dishTypePositionList.get(position).getType();
	}

	/**
	 * 返回true:意味着这个类型的view会作为分组标题固定显示，不会随着Listview滚动而被移除屏幕
	 */
	@Override
	public boolean isItemViewTypePinned(int position) {
		// The argument is compared against TYPE_PINNED's value of 1, so dish-type headers are the
		// rows that stay pinned.
		if (position == 1) {
			return true;
		}
		return false;
	}
	/**
	 * Replaces any earlier callback; the field is package-private, so other classes in this
	 * package can read it.
	 */
	public void setOnCartDishChangeListener(DishCartChangeListener onCartDishChangeListener) {
		this.onCartDishChangeListener = onCartDishChangeListener;
	}
	DishCartChangeListener onCartDishChangeListener;
}
