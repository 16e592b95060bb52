/*
 * Fills a grid of home-screen entries from two parallel arrays, a name for each cell and a
 * background drawable resource for each cell. A null names array gives an empty grid, and setNames
 * swaps the names and refreshes the grid.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravatia.R;

public class FragmentHomeFunctionGridViewAdapter extends BaseAdapter {
 
    private Context context;
    private String[] names;
    /**
     * Indexed by the same position as names, so it must be at least as long as names.
     */
    private int[] pics;

    public FragmentHomeFunctionGridViewAdapter(Context context, String[] names, int[] pics) {
        this.context = context;
        this.names = names;
        this.pics = pics;
    }

    @Override
    public int getCount() {

        return names != null?names.length:0;
    }

    @Override
    public Object getItem(int position) {

        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String [] getNames() {
        return names;
    }

    

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FragmentHomeFunctionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_fragment_function_gridview, null);
            holder = new FragmentHomeFunctionHolder(this);
            holder.nameTv = (TextView) convertView.findViewById(R.id.item_function_name_tv);
            holder.backgroundRl = (RelativeLayout) convertView.findViewById(R.id.item_background_rl);
            convertView.setTag(holder);
        } else {
            holder = (FragmentHomeFunctionHolder) convertView.getTag();
        }
        // Cell text and background come from the same index, which keeps each name paired with its
        // picture.
        holder.nameTv.setText(names[position]);
        holder.backgroundRl.setBackgroundResource(pics[position]);
        return convertView;
    }

    /**
    * 设置数据源
    * @param names
    */
   public void setNames(String[] names) {
       // Only names is replaced; pics stays the same, so the new array must still match it
       // position for position.
       this.names = names;
       notifyDataSetChanged();
   }

  
 
}
