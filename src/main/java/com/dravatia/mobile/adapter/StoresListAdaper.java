/*
 * Drives a PinnedSectionListView of stores, in which rows of type 1 are pinned section headers and
 * rows of type 0 are full store cards. The types list runs parallel to storesList: getItemViewType
 * reads the type at the same position, so both lists must be the same length, and each header also
 * has a Stores entry whose name is the header text. A store card shows the picture, dimmed and
 * with a badge when the current time falls outside its opening hours, plus the name, taste,
 * delivery range, price, express time and tag icons. The card opens through a click listener bound
 * to its position.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.views.PinnedSectionListView;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.view.NoScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.List;

public class StoresListAdaper extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
	Context context;
	List<Stores> storesList;
	StoreClickListener storeClickListener;
	private StoreTagAdapter storeTagAdapter;
	private List<TypePinnedSecionItem> types;
	private Calendar calendar;

	public StoresListAdaper(Context context, List<Stores> storesList,
							List<TypePinnedSecionItem> types) {
		this.context = context;
		this.storesList = storesList;
		this.types = types;
	}
	
	@Override
	public int getCount() {
		return storesList.size();
	}

	@Override
	public Object getItem(int position) {
		return storesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setStoreClickListener(StoreClickListener storeClickListener) {
		this.storeClickListener = storeClickListener;
	}

	/**
	 * There are two layouts, store card and section header, and every value in types must be 0 or
	 * 1 for recycling to pick the right holder.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return types.get(position).getType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreListViewHolder holder = null;
		StoreListSimpleViewHolder holder1 = null;
		int type = getItemViewType(position);
		// The list hands back only views of the same item view type, so the tag on a reused view
		// holds the holder that matches the type.
		if (convertView == null) {
			switch (type) {
			case 0:

				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_stores_list, null);
				// The null-parent inflate leaves the root without list layout params, so full
				// width and content height are set here explicitly.
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				holder = new StoreListViewHolder(this);
				holder.image = (ImageView) convertView
						.findViewById(R.id.store_imageview);
				// Called only when a card is first inflated, not when a recycled card is bound
				// again.
				initHeight(convertView,holder.image);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.store_name_tv);;
				holder.addressText = (TextView) convertView
						.findViewById(R.id.store_Spicy_tv);

				holder.distanceText = (TextView) convertView
						.findViewById(R.id.store_delivery_timesrange_tv);
				holder.scoreText = (TextView) convertView
						.findViewById(R.id.store_average_tv);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.store_deliver_time_tv);
				holder.dishGrid = (NoScrollGridView) convertView
						.findViewById(R.id.store_tag_gv);
				holder.badge = (ImageView) convertView
						.findViewById(R.id.yuding_iv);
				convertView.setTag(holder);
				break;
			case 1:
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_stores_type_list, null);
				holder1=new StoreListSimpleViewHolder(this);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				holder1
						.nameText=(TextView) convertView
						.findViewById(R.id.item_storeslist_type_textview);
				convertView.setTag(holder1);
				break;
			}

		} else {
			switch (type) {
			case 0:
				holder = (StoreListViewHolder) convertView.getTag();
				break;
			case 1:
				holder1= (StoreListSimpleViewHolder) convertView.getTag();
				break;

			}
		}
		switch (type) {
		case 0:
			// The opening hours are read at positions 0-1, 3-4, 6-7 and 9-10, so the string needs
			// at least 11 characters.
			String time=storesList.get(position).getOpeningHours();
			// Only the open/closed state depends on this null check; the other bindings always run.
			if (time!=null) {
				// opening hours are given as "HH:mm-HH:mm"
				Double openTime=Double.parseDouble(time.substring(0, 2))+Double.parseDouble(time.substring(3, 5))/60;
				// For "09:30-21:00", the opening time is 9.5 and the closing time is 21.0.
				Double closeTime=Double.parseDouble(time.substring(6, 8))+Double.parseDouble(time.substring(9, 11))/60;
				// The current time is taken as fractional hours, so 14:45 gives 14.75.
				Double currentTime=calendar.getInstance().get(Calendar.HOUR_OF_DAY)+calendar.getInstance().get(Calendar.MINUTE)/60.0;
				// Outside opening hours the badge shows and the image is half transparent. A range
				// past midnight, such as "22:00-02:00", wraps over to the next day.
				boolean closed = openTime <= closeTime
						? (currentTime < openTime || currentTime > closeTime)
						: (currentTime < openTime && currentTime > closeTime);
				// With 09:30-21:00, at 22:15 the time is 22.25, past 21.0, so the store counts as
				// closed. With 22:00-02:00, at 23:00 neither condition holds, so it counts as
				// open, while at 15:00 it counts as closed.
				if(closed){
					holder.badge.setVisibility(View.VISIBLE);
					holder.image.setAlpha(0.5f);
				}else{
					holder.badge.setVisibility(View.GONE);
					holder.image.setAlpha(1.0f);
				}
			} else {
				// A store without opening hours counts as open. The reset is needed because the
				// view may be recycled from a closed store.
				holder.badge.setVisibility(View.GONE);
				holder.image.setAlpha(1.0f);
			}
			holder.image.setTag(storesList.get(position).getStorePic());
			// 加载图片
			ImageLoader.getInstance().displayImage(
					MyApplication.getInstance().getBaseUrl()
							+ storesList.get(position).getStorePic(),
					holder.image,new StoresListImageListener(this));
			String name = null;
			if (storesList.get(position).isIsStorage()) {
				name = storesList.get(position).getAliasName();
			} else {
				name = storesList.get(position).getName();
			}
			// A null name shows as "null" because of the concatenation.
			holder.nameText.setText(name + "");
			// 种类
			if (!TextUtils.isEmpty(storesList.get(position).getTaste())) {
				holder.addressText.setVisibility(View.VISIBLE);
					holder.addressText.setText(storesList.get(position).getTaste() + "");
			}else{
				holder.addressText.setVisibility(View.INVISIBLE);
			}
			// 配送时间段
			holder.distanceText.setText(storesList.get(position)
					.getTransmitTimePriod() + "");
			// The average is truncated to int, so 25.8 shows as ￥25/.
			holder.scoreText.setText("￥" + (int) storesList.get(position).getAverage()
					+ "/");
			// A null or empty tag string hides the grid. Otherwise each row's grid gets its own
			// StoreTagAdapter, and the field keeps only the latest one.
			if (!TextUtils.isEmpty(storesList.get(position).getTagsIcon())) {
				holder.dishGrid.setVisibility(View.VISIBLE);
				storeTagAdapter = new StoreTagAdapter(context, storesList.get(position)
						.getTagsIcon().split(";"));
				holder.dishGrid.setAdapter(storeTagAdapter);
				storeTagAdapter.notifyDataSetChanged();
			} else {
				holder.dishGrid.setVisibility(View.GONE);
			}
			holder.priceText
					.setText((int) storesList.get(position).getExpressTime() + "分钟");
			// A new listener is made on each bind with the current position, so a recycled card
			// reports the row it now shows.
			convertView.setOnClickListener(new StoreItemClickListener(this, position));
			break;
		case 1:
			// Header rows show the name of the Stores entry at their position.
			holder1.nameText.setText(storesList.get(position).getName()
					+ "");
			break;
		}

		return convertView;

	}

	/**
	 * Sets the inner_rl container to the image's measured height, measured without size limits.
	 */
	private void initHeight(View convertView, final ImageView view) {
		final RelativeLayout layout = (RelativeLayout) convertView
				.findViewById(R.id.inner_rl);
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int height = view.getMeasuredHeight();
		ViewGroup.LayoutParams params = layout.getLayoutParams();
		params.height = height;
		layout.setLayoutParams(params);
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only section headers, which are type 1, pin to the top while the list scrolls.
		if (viewType==1) {
			return true;
		}
		return false;
	}
}
