/*
 * Shows a string array as text cells of a popup's classification grid, caching the text view in a
 * holder stored as the row tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;

public class PopupwindowClassificationAdapter extends BaseAdapter{
    private Context context;
    /**
     * The empty default is replaced by the constructor argument, which may be null. getCount
     * handles that case as zero, but getItem and getView index the array directly.
     */
    String[] arrays=new String[0];
    public PopupwindowClassificationAdapter(Context context,String[] arrays) {
        this.context=context;
        this.arrays=arrays;
    }

    @Override
    public int getCount() {
        return arrays!=null?arrays.length:0;
    }

    @Override
    public Object getItem(int position) {
        return arrays[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupClassificationViewHolder holder;
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_sorttype_gridview, null);
            holder=new PopupClassificationViewHolder(this);
            holder.nameText=(TextView) convertView.findViewById(R.id.item_sorttype_tv);
            convertView.setTag(holder);
        }else{
            holder=(PopupClassificationViewHolder) convertView.getTag();
        }
        // Text is set on every bind so that a recycled cell always shows the label at its new
        // position.
        holder.nameText.setText(arrays[position]);
        return convertView;
    }

}
