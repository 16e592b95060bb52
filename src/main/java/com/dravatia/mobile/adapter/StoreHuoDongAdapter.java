/*
 * Lists store activities: each row shows the store picture, the activity tag split over two lines,
 * the store's display name, its taste and the activity description. The data comes from each
 * ActivityStoresDetaile and the Store it holds. The picture URL is the application's base URL
 * followed by the store's picture path, and it is loaded through ImageLoader with a
 * HuoDongImageListener built on this adapter. Row views are recycled through the holder kept in
 * the view's tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.ActivityStoresDetaile;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StoreHuoDongAdapter extends BaseAdapter{
	private List<ActivityStoresDetaile>list;
	Context context;
	
	public StoreHuoDongAdapter(Context context,List<ActivityStoresDetaile>list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null, because its size is read directly.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreActivityViewHolder holder = new StoreActivityViewHolder(this);
		if (convertView == null) {
			holder = new StoreActivityViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_store_huodong, null);

			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.titleText = (TextView) convertView.findViewById(R.id.tag_tv);
			holder.contentText = (TextView) convertView.findViewById(R.id.store_name_tv);
			holder.timeText = (TextView) convertView.findViewById(R.id.taste_tv);
			holder.statusText = (TextView) convertView.findViewById(R.id.description_tv);
			convertView.setTag(holder);
		} else {
			holder = (StoreActivityViewHolder) convertView.getTag();
		}

		// A load is started on every bind, recycled views included, so the image follows the row
		// that is currently shown.
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl()+list.get(position).getStore().getStorePic(),holder.image,new HuoDongImageListener(this));
		// Moves the tag's last character onto its own line, so "ABC" shows "AB", a newline, then
		// "C". An empty tag shows as empty text.
		holder.titleText.setText(list.get(position).getTag().length() == 0 ? "" : list.get(position).getTag().subSequence(0, list.get(position).getTag().length()-1)+"\n"+list.get(position).getTag().substring(list.get(position).getTag().length()-1, list.get(position).getTag().length()));
		String name = null;
		// Stores with isIsStorage set show their alias name; all others show their regular name.
		if(list.get(position).getStore().isIsStorage()){
			name = list.get(position).getStore().getAliasName();
		}else {
			name = list.get(position).getStore().getName();
		}
		// A null name shows as the text "null" because of the string concatenation.
		holder.contentText.setText(name+"");
		holder.timeText.setText(list.get(position).getStore().getTaste());
		holder.statusText.setText(list.get(position).getDescription());
		return convertView;
	}

}
