/*
 * Lists promotional dishes, each with an image loaded through Universal Image Loader, a discounted
 * price, the original price shown on a LineThroughTextView, the store name and an HTML
 * description. Each inflated row keeps its views in a DishActivityHolder stored as the row's tag.
 * Every bind rebuilds all of the row's content from the ActivityDishDetail at that position,
 * including its nested dish and store.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.ActivityDishDetail;
import com.dravatia.mobile.view.LineThroughTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DishHuoDongAdapter extends BaseAdapter{

	Context context;
	private List<ActivityDishDetail> list;
	public DishHuoDongAdapter(Context c, List<ActivityDishDetail> l) {
		super();
		this.context = c;		
		this.list = l;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DishActivityHolder dishActivityHolder = new DishActivityHolder(this);
		if (convertView == null) {
			dishActivityHolder = new DishActivityHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dish_huodong, null);
			dishActivityHolder.imageIv = (ImageView) convertView.findViewById(R.id.img);
			dishActivityHolder.dishNameTv = (TextView) convertView.findViewById(R.id.dish_name_tv);
			dishActivityHolder.storeNameTv = (TextView) convertView.findViewById(R.id.store_name_tv);
			dishActivityHolder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
			dishActivityHolder.originalPriceTv = (LineThroughTextView) convertView.findViewById(R.id.original_price_tv);
			dishActivityHolder.descriptionTv = (TextView) convertView.findViewById(R.id.description_tv);
			convertView.setTag(dishActivityHolder);
		}else {
			dishActivityHolder = (DishActivityHolder) convertView.getTag();
		}
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The image URL is the application's base URL followed by the dish's picture path, and a
		// DishImageLoadingListener is attached for each request.
		imageLoader.displayImage(MyApplication.getInstance().getBaseUrl()+
				list.get(position).getDish().getPicUrl(), dishActivityHolder.imageIv, new DishImageLoadingListener(this));
		dishActivityHolder.dishNameTv.setText(list.get(position).getDish().getName());
		// The discounted price is base price times special discount, rounded to two decimals; for
		// example, a price of 30 and a discount of 0.75 give ￥22.50.
		dishActivityHolder.priceTv.setText("￥"+String.format("%.2f",list.get(position).getDish().getPrice()
				*list.get(position).getDish().getSpecialDiscount()));
		// The strike line color is set again on every bind because recycled rows are not
		// guaranteed to have been set up here.
		dishActivityHolder.originalPriceTv.setLineColor(context.getResources().getColor(R.color.huodong_yellow));
		dishActivityHolder.originalPriceTv.setText("￥"+String.format("%.2f", list.get(position).getDish().getPrice()));
		String Storename = "";
		// Stores flagged by isIsStorage show their alias name; all others show their regular name.
		if (list.get(position).getStore().isIsStorage()) {
			Storename = list.get(position).getStore().getAliasName();
		}else {
			Storename = list.get(position).getStore().getName();
		}
		dishActivityHolder.storeNameTv.setText(Storename+"");
		// Appending an empty string turns a null description into the text null before
		// Html.fromHtml parses it, instead of passing null.
		dishActivityHolder.descriptionTv.setText(Html.fromHtml(list.get(position).getDescription()+""));
		return convertView;
	}

}
