/*
 * Feeds a list or grid with one text cell per string of the array it is given. Each cell is
 * inflated once and then reused, with a holder kept in the view's tag so the text view is looked
 * up by id only when the cell is first created.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;

public class PopupwindowClassificationGrivatyLeftAdapter extends BaseAdapter {
    private Context context;
    String[] arrays = new String[]{};

    public PopupwindowClassificationGrivatyLeftAdapter(Context context,
            String[] arrays) {
        this.context = context;
        this.arrays = arrays;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows, so getItem and getView are never asked for a position
        // in that case.
        return arrays != null ? arrays.length : 0;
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
        PopupClassificationLeftViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout_ attributes, and the container
            // applies its own defaults instead.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_sorttype_gridview_grivaty_left, null);
            holder = new PopupClassificationLeftViewHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.item_sorttype_tv);
            convertView.setTag(holder);
        } else {
            holder = (PopupClassificationLeftViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a reused cell shows the current string and not a
        // leftover one.
        holder.nameText.setText(arrays[position]);
        return convertView;
    }
}
