/*
 * Shows the contents of a package as a list with two kinds of rows, where the typeList entry at
 * each position picks the kind. Type 0 rows show a dish's name, price and amount. Type 1 rows are
 * group headings that show the entry's name followed by its dish count in parentheses. Rows are
 * recycled through holder objects that are stored as view tags.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;

import java.util.ArrayList;
import java.util.List;

public class DishPackageDetailListAdapter extends BaseAdapter {

    private Context context;
    private List<DishInfo> list = new ArrayList<DishInfo>();
    private List<TypePinnedSecionItem> typeList = new ArrayList<TypePinnedSecionItem>();

    public DishPackageDetailListAdapter(Context context, List<DishInfo> list, List<TypePinnedSecionItem> typeList) {
        this.context = context;
        this.list = list;
        this.typeList = typeList;
    }

    @Override
    public int getCount() {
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
    public int getViewTypeCount() {
        // getItemViewType must return only 0 or 1 to fit this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // typeList is indexed by the same position as list, so it must be at least as long as
        // list.
        return typeList.get(position).getType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        DishPackageDetailHolder holder = null;
        DishPackageDetailTextHolder holder1 = null;
        // Both layouts are inflated with a null parent, so their widths and heights come from the
        // list's defaults rather than from the layout roots.
        if (convertView == null) {
            switch (type) {
            case 0:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_package_detail, null);
                holder = new DishPackageDetailHolder(this);
                holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
                holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
                holder.countTv = (TextView) convertView.findViewById(R.id.count_tv);
                convertView.setTag(holder);
                break;
            case 1:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_packages_type, null);
                holder1 = new DishPackageDetailTextHolder(this);
                holder1.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
                convertView.setTag(holder1);
                break;

            default:
                break;
            }

        } else {
            switch (type) {
            case 0:
                holder = (DishPackageDetailHolder) convertView.getTag();
                break;
            case 1:
                holder1 = (DishPackageDetailTextHolder) convertView.getTag();
                break;

            default:
                break;
            }
        }

        switch (type) {
        case 0:
            holder.nameTv.setText(list.get(position).getName());
            // The price is joined to the text as a raw number, so a price of 12.5 shows as "￥12.5"
            // with no fixed number of decimals.
            holder.priceTv.setText("￥" + list.get(position).getPrice());
            // An amount of 2 shows as "x2".
            holder.countTv.setText("x" + list.get(position).getAmount());

            break;
        case 1:
            // A heading named "Mains" whose count is 3 shows as "Mains(3)".
            holder1.typeTv.setText(list.get(position).getName() + "(" + list.get(position).getDishCount() + ")");
            break;

        default:
            break;
        }
        return convertView;
    }

}
