/*
 * Fills a tag grid with one icon per tag string. Each icon is loaded from the base URL plus
 * /StoresPic/Tags/ plus the part of the tag before the first colon. Views are recycled through a
 * holder in the tag, and the full tag string is then stored as the image's tag.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StoreTagAdapter extends BaseAdapter {
    private Context context;
    private String[] tags;

    public StoreTagAdapter(Context context, String[] tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // The array must not be null; the shown callers build it with split, which never returns
        // null.
        return tags.length;
    }

    @Override
    public Object getItem(int position) {
        return tags[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreTagViewHolder holder = null;
        if (convertView == null) {
            holder = new StoreTagViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_store_tag, null);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.tag_iv);
            convertView.setTag(holder);
        } else {
            holder = (StoreTagViewHolder) convertView.getTag();
        }
        // 加载图片
        ImageLoader.getInstance().displayImage(
                MyApplication.getInstance().getBaseUrl()
                + "/StoresPic/Tags/"
                + tags[position].split(":")[0],
                holder.image);
        // For a tag "a.png:x" the icon loaded above is .../StoresPic/Tags/a.png, and a tag with no
        // colon is used whole as the file name.
        holder.image.setTag(tags[position]);

        return convertView;
    }

}
