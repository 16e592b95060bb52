/*
 * Binds search results with one Stores per row: the picture, display name, taste, delivery time
 * range, the truncated average price, the express time and a grid of tag icons. Each row's grid
 * gets a fresh StoreTagAdapter built from the store's semicolon-separated tag string. After
 * binding, initHeight sizes the container with id inner_rl to the image's measured height, so it
 * runs on every getView, whether the row is recycled or not.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.view.NoScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchAdapter extends BaseAdapter {
	private Context context;
	private List<Stores> storesList = new ArrayList<Stores>();
	/**
	 * Holds only the tag adapter created for the most recently bound row; each grid keeps its own
	 * reference to its adapter.
	 */
	private StoreTagAdapter storeTagAdapter;

	public StoreSearchAdapter(Context context, List<Stores> storesList) {
		this.context = context;
		this.storesList = storesList;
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

	@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			StoreSearchViewHolder holder = null;
			if (convertView == null) {
				holder = new StoreSearchViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_stores_list, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.store_imageview);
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
				convertView.setTag(holder);
			} else {
				holder = (StoreSearchViewHolder) convertView.getTag();
			}

			// 加载图片
			ImageLoader.getInstance().displayImage(
					MyApplication.getInstance().getBaseUrl()
							+ storesList.get(position).getStorePic(),
					holder.image);
			// Records on the image view which picture path it was last bound to.
			holder.image.setTag(storesList.get(position).getStorePic());

			String name = null;
			if (storesList.get(position).isIsStorage()) {
				name = storesList.get(position).getAliasName();
			} else {
				name = storesList.get(position).getName();
			}
			holder.nameText.setText(name + "");
			// 种类
			if (!TextUtils.isEmpty(storesList.get(position).getTaste())) {
				holder.addressText.setText(storesList.get(position).getTaste() + "");
				holder.addressText.setVisibility(View.VISIBLE);
			}else{
				// INVISIBLE, unlike GONE, keeps the taste view's space, so the row layout does not
				// shift when a store has no taste.
				holder.addressText.setVisibility(View.INVISIBLE);
			}
			// 配送时间段
			holder.distanceText.setText(storesList.get(position)
					.getTransmitTimePriod() + "");
			// The average is cast to int, which cuts off the fraction, so 25.8 shows as ￥25/.
			holder.scoreText.setText("￥" + (int) storesList.get(position).getAverage()
					+ "/");
			// Only null hides the grid; an empty string splits into one empty entry and shows a
			// grid with one cell.
			if (storesList.get(position).getTagsIcon() != null) {
				holder.dishGrid.setVisibility(View.VISIBLE);
				// For example "a.png:x;b.png:y" gives two entries and one icon each.
				storeTagAdapter = new StoreTagAdapter(context, storesList.get(position)
						.getTagsIcon().split(";"));
				holder.dishGrid.setAdapter(storeTagAdapter);
				storeTagAdapter.notifyDataSetChanged();
			} else {
				holder.dishGrid.setVisibility(View.GONE);
			}
			// Express time is truncated to an int before the suffix is appended, so 30.9 shows as
			// 30.
			holder.priceText
					.setText((int) storesList.get(position).getExpressTime() + "分钟");
			initHeight(convertView, holder.image);
			return convertView;
		}
	/**
	 * Sets the inner_rl container's height to the image's natural height, measured without size
	 * limits. The container is taken from the row view rather than the holder, so it is looked up
	 * again on each call.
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
}
