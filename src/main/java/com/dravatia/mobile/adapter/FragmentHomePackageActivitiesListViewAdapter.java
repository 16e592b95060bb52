/*
 * Binds a list of dish packages to rows of a home-screen list, each showing an image, a name, a
 * discounted price, the original price and a description. getView inflates the row layout only
 * when no recycled view is offered and keeps the looked-up child views in a holder stored as the
 * view's tag, so later calls only rebind data. The image is loaded through the shared ImageLoader
 * from the application's base URL joined to the item's relative image path. The list is held by
 * reference; setList swaps it without refreshing, so a data-set-changed notification is needed
 * before the rows reflect it.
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
import com.dravatia.mobile.model.DishPackages;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 首页套餐活动ListView适配器
 */
public class FragmentHomePackageActivitiesListViewAdapter extends BaseAdapter {
    private List<DishPackages> list;
    Context context;

    public FragmentHomePackageActivitiesListViewAdapter(Context context, List<DishPackages> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives;
        // getItem and getView still index the list directly.
        return list != null ? list.size() : 0;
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
        FragmentHomePackageActivityHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_fragment_package_activities_list, null);
            holder = new FragmentHomePackageActivityHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.package_activities_imageview);
            holder.titleView = (TextView) convertView.findViewById(R.id.package_activities_title_tv);
            holder.priceView = (TextView) convertView.findViewById(R.id.package_activities_price_tv);
            holder.countView = (TextView) convertView.findViewById(R.id.package_activities_original_price_hint_tv);
            holder.tagView = (TextView) convertView.findViewById(R.id.package_activities_original_price_tv);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.package_activities_introduce_tv);
            convertView.setTag(holder);
        } else {
            holder = (FragmentHomePackageActivityHolder) convertView.getTag();
        }

        // The full URL is the base URL and the item path joined with no separator added, so one of
        // them must supply the slash.
        ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + list.get(position).getImgUrl(), holder.imageView, new ImageLoadCallback(this));

        holder.titleView.setText(list.get(position).getDishName());
        // The shown price is the price times the special-discount factor, formatted to two
        // decimals; for example, price 58 and factor 0.8 give "￥46.40".
        holder.priceView.setText("￥" + String.format("%.2f", list.get(position).getPrice() * (list.get(position).getSpecialDiscount())));
        holder.countView.setText("原价:");
        // The original price is shown in Java's default string form of the value, without the
        // two-decimal formatting used for the discounted price.
        holder.tagView.setText(list.get(position).getPrice() + "");
        holder.descriptionView.setText(list.get(position).getDescription());

        return convertView;
    }

    public List<DishPackages> getList() {
        return list;
    }

    public void setList(List<DishPackages> list) {
        this.list = list;
    }
}
