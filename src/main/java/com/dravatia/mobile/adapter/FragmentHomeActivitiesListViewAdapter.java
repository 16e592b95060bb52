/*
 * Shows a list of activities, each with a title, a description and an image. setList replaces the
 * data and refreshes the list, and getCount returns 0 while the list is null. Images load from the
 * application's base URL joined with each item's imgUrl, and the load listener is given the row's
 * holder.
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
import com.dravatia.mobile.model.Activities;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FragmentHomeActivitiesListViewAdapter extends BaseAdapter {
    /**
     * 活动文字信息
     */
    private List<Activities> list;
    Context context;

    public FragmentHomeActivitiesListViewAdapter(Context context, List<Activities> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not called before data arrives.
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

    public List<Activities> getList() {
        return list;
    }


    /**
     * 设置数据源
     * @param list
     */
    public void setList(List<Activities> list) {
        // Swaps in the new list and at once asks the attached view to redraw from it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentHomeActivityHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_fragment_activities_list, null);
            holder = new FragmentHomeActivityHolder(this);
            holder.titleTv = (TextView) convertView.findViewById(R.id.item_activities_title);
            holder.contentTv = (TextView) convertView.findViewById(R.id.item_activities_content);
            holder.imageIv = (ImageView) convertView.findViewById(R.id.item_activities_image);
            convertView.setTag(holder);
        } else {
            holder = (FragmentHomeActivityHolder) convertView.getTag();
        }
        holder.titleTv.setText(list.get(position).getTitle());
        holder.contentTv.setText(list.get(position).getDescription());
        // The holder is passed to the load listener so the listener can work with this row's
        // views.
        ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + list.get(position).getImgUrl(), holder.imageIv,
                new ActivitiesImageLoadListener(FragmentHomeActivitiesListViewAdapter.this,holder));
        return convertView;
    }
}
