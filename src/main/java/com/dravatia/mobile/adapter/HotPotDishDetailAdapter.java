/*
 * Binds dish entries to list rows showing an image, the original and promotional price, a total
 * control and add and subtract icons. Child views are looked up once per inflated row and kept in
 * a holder stored as the tag. A count watcher is attached to the count label at the same time and
 * is given the detail layout and the total view. On every bind, new click listeners for the total
 * view and the two icons are built with the current position and replace the ones a recycled row
 * carried, so taps act on the item now shown. The change listener set through
 * setOnDishChangeListener sits in a package-visible field that those helper classes reach through
 * the adapter.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.DishInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 菜品列表ListView适配器
 */
public class HotPotDishDetailAdapter extends BaseAdapter{
    private Context context;
    List<DishInfo> list;
    HotPotDishChangeListener onDishChangeListener;

    public HotPotDishDetailAdapter(Context ctx, List<DishInfo> list) {
        this.context = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since it is used here without a check.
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
        HotPotDishHolder holder;
        if(convertView==null){
            holder = new HotPotDishHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_pot_dish_list, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_hot_pot_dish_img);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_hot_pot_dish_bottom_rl);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_hot_pot_dish_price_spread_txt);
            holder.priceView= (TextView) convertView.findViewById(R.id.item_hot_pot_dish_price_spread);
            holder.countView = (TextView) convertView.findViewById(R.id.item_hot_pot_dish_price_distribution_txt);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.item_hot_pot_dish_price_distribution);
            holder.tagView = (TextView) convertView.findViewById(R.id.item_hot_pot_dish_price_preferential);
            holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.item_hot_pot_dish_price_rl);
            holder.addIconView = (ImageView) convertView.findViewById(R.id.add_iv);
            holder.countLabelView = (TextView) convertView.findViewById(R.id.count_tv);
            holder.subIconView = (ImageView) convertView.findViewById(R.id.sub_iv);
            holder.totalView=(TextView) convertView.findViewById(R.id.item_hot_pot_dish_getone);
            //设置数量文字改变的监听
            holder.countLabelView.addTextChangedListener(new HotPotDishCountWatcher(this,holder.detailLayout,holder.totalView));
            convertView.setTag(holder);
        }else{
            holder=(HotPotDishHolder) convertView.getTag();
        }
        // The URL is the application's base URL joined directly to the dish's picture path.
        ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl()+list.get(position).getPicUrl(), holder.imageView);

		// Local references to the holder's views are handed to the listener objects built below.
		TextView countView=holder.countLabelView;
		ImageView addIconView=holder.addIconView;
		ImageView subIconView=holder.subIconView;
		RelativeLayout rl=holder.detailLayout;
		TextView totalView=holder.totalView;
        // The original price appears in default string form, and the promotional price is the
        // price times the discount factor to two decimals; for example, price 30 and factor 0.9
        // give a promotional price of 27.00.
        holder.priceView.setText("原价：￥"+list.get(position).getPrice()+"  推广价:￥"+String.format("%.2f", list.get(position).getSpecialDiscount()*list.get(position).getPrice()));

        //设置item菜品的点击事件
        holder.totalView.setOnClickListener(new HotPotDishAddClickListener(this,position,totalView,rl, countView));
        holder.addIconView.setOnClickListener(new HotPotDishQuickAddClickListener(this,position,countView));
        holder.subIconView.setOnClickListener(new HotPotDishSubClickListener(this,position,countView));
        return convertView;
    }

    public void  setOnDishChangeListener(HotPotDishChangeListener listener){
        this.onDishChangeListener=listener;
    }
}
