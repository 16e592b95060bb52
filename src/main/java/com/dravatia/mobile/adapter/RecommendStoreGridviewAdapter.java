/*
 * Shows one picture per store; each cell's image comes from the shared image loader, using the
 * base URL joined to the store's picture path.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Stores;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid of recommended stores, one picture per store.
 */
public class RecommendStoreGridviewAdapter extends ItemListAdapter<Stores> {

	public RecommendStoreGridviewAdapter(Context context, List<Stores> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendStoreViewHolder holder;
		// A fresh cell is inflated from the photo-cell layout and gets its holder; recycled cells
		// reuse theirs.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_appointment_detail_photo, null);
			holder = new RecommendStoreViewHolder(this);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} else {
			holder = (RecommendStoreViewHolder) convertView.getTag();
		}
		// The URL is plain concatenation with no separator added, so the slash must come from the
		// base or the path.
		ImageLoader.getInstance().displayImage(
				MyApplication.getInstance().getBaseUrl() + list.get(position).getStorePic(), holder.image);
		return convertView;
	}

}
