/*
 * Shows a list of Evalution records, one row per record with its message and the start of its
 * creation date. Rows are inflated once and reused; the holder kept in the view's tag carries the
 * two text views, and getView refills them from the record at the requested position.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.Evalution;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailCommentListAdapter extends BaseAdapter {

    private Context context;
    List<Evalution> list = new ArrayList<Evalution>();

    public StoreDetailCommentListAdapter(Context context, List<Evalution> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getView from being called on it.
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
        StoreDetailCommentViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_store_detail_comment, null);
            holder = new StoreDetailCommentViewHolder(this);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.commnet_content_tv);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.comment_date_tv);
            convertView.setTag(holder);
        } else {
            holder = (StoreDetailCommentViewHolder) convertView.getTag();
        }
        // The message goes into the view with id commnet_content_tv and the date into
        // comment_date_tv, whatever the holder fields are called.
        holder.nameText.setText(list.get(position).getMessage());
        // Only the first 11 characters of the creation date are shown, and a date string shorter
        // than that makes substring throw.
        holder.contentText.setText(list.get(position).getCreationDate()
                .substring(0, 11));
        return convertView;
    }
}
