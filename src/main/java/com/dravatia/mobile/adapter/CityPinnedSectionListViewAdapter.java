/*
 * Shows cities in a PinnedSectionListView that mixes type 0 city rows with type 1 index headers.
 * The type of each position comes from typePinnedSecionItemsList, which runs parallel to
 * cityInfosList, and the selected array marks the chosen cities by position. Both lists and the
 * array need at least getCount entries, or getView and getItemViewType go out of bounds.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.dravatia.R;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.util.List;

public class CityPinnedSectionListViewAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

	private List<CityInfo> cityInfosList;
	private List<TypePinnedSecionItem> typePinnedSecionItemsList;
	private Context context;
	/**
	 * A nonzero entry makes the check marker at that position visible; the array is the caller's
	 * own, so updating it and rebinding changes which cities look selected.
	 */
	private int[] selected;
	
	public CityPinnedSectionListViewAdapter(Context context,
			List<CityInfo> cityInfosList, List<TypePinnedSecionItem> typePinnedSecionItemsList, int[] selected) {
		super();
		this.context = context;
		this.cityInfosList = cityInfosList;
		this.typePinnedSecionItemsList = typePinnedSecionItemsList;
		this.selected = selected;
	}

	@Override
	public int getCount() {
		return cityInfosList.size();
	}

	@Override
	public Object getItem(int position) {
		return cityInfosList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type values must be 0 or 1 to fit the two view types that getViewTypeCount declares.
		return typePinnedSecionItemsList.get(position).getType();
	}
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder cityHolder = null;
		CityGroupViewHolder cityGroupHolder = null;
		// The list view recycles a row only into a position of the same view type, so the tag cast
		// in the else branch matches the holder class created for that type.
		int t = typePinnedSecionItemsList.get(position).getType();
		if (convertView == null) {
			switch (t) {
			case 0:
				cityHolder = new CityViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
				cityHolder.cityTv = (TextView) convertView.findViewById(R.id.city_tv);
				cityHolder.checkRb = (RadioButton) convertView.findViewById(R.id.check_rb);
				convertView.setTag(cityHolder);
				break;
			case 1:
				cityGroupHolder = new CityGroupViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_city_type, null);
				cityGroupHolder.cityIndexTv = (TextView) convertView.findViewById(R.id.city_index_tv);
				convertView.setTag(cityGroupHolder);
				break;
			}
		}else {
			switch (t) {
			case 0:
				cityHolder = (CityViewHolder) convertView.getTag();
				break;
			case 1:
				cityGroupHolder = (CityGroupViewHolder) convertView.getTag();
				break;
			}
		}
		switch (t) {
		case 0:
			cityHolder.cityTv.setText(cityInfosList.get(position).getCityName());
			// A zero entry hides the radio button with INVISIBLE rather than GONE, so city names
			// stay aligned whether they are selected or not.
			if (selected[position] == 0) {
				cityHolder.checkRb.setVisibility(View.INVISIBLE);
			} else {
				cityHolder.checkRb.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			// The letter of a header row is read from the city-name field of that position's
			// CityInfo entry.
			cityGroupHolder.cityIndexTv.setText(cityInfosList.get(position).getCityName());
			break;
		default:
			break;
		}
		return convertView;
	}
	/**
	 * 返回true:意味着这个类型的view会作为分组标题固定显示，不会随着Listview滚动而被移除屏幕
	 */
	@Override
	public boolean isItemViewTypePinned(int position) {
		// The argument is compared against view type 1, the header type, so header rows are the
		// ones that stay pinned while the list scrolls.
		if ( position == 1 ) {
			return true;
		}
		return false;
	}

}
