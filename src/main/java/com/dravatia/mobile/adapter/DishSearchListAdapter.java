/*
 * Lists dish search results in a single layout with a picture, the name, prices, and plus and
 * minus buttons. Each bind sets new click listeners for the current position and loads the picture
 * from the application's base URL. The buttons lead to onDishAdd and onDishSub, which change the
 * DishInfo's count within its limit, update the count text and notify the DishSearchChangeListener
 * with the type position. A text watcher added when the row is created reacts to count changes
 * through onDishCountChange.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DishSearchListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each row's dish; typesList is indexed by the same positions and supplies the type position
     * passed to the listener.
     */
    List<DishInfo> dishsList = new ArrayList<DishInfo>();
    List<TypePinnedSecionItem> typesList = new ArrayList<TypePinnedSecionItem>();

    private DishSearchChangeListener dishChangeListener;

    /**
     * 搜索点菜
     */
    public DishSearchListAdapter(Context context, List<DishInfo> dishsList, List<TypePinnedSecionItem> typesList) {
        this.context = context;
        this.dishsList = dishsList;

        this.typesList = typesList;

    }

    @Override
    public int getCount() {
        return dishsList.size();
    }

    @Override
    public Object getItem(int position) {
        return dishsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DishSearchListHolder holder = null;
        if (convertView == null) {
            // Unlike the category list, the row height here is WRAP_CONTENT rather than a fixed
            // dimension.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dish, null);
            holder = new DishSearchListHolder(this);
            convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            holder.subIv = (ImageView) convertView.findViewById(R.id.sub_iv);
            holder.countTv = (TextView) convertView.findViewById(R.id.count_tv);
            holder.addIv = (ImageView) convertView.findViewById(R.id.add_iv);
            holder.dishIv = (ImageView) convertView.findViewById(R.id.dish_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.dish_name_tv);
            holder.specialPriceTv = (TextView) convertView.findViewById(R.id.dish_special_price_tv);
            holder.originalPriceTv = (TextView) convertView.findViewById(R.id.dish_original_price_tv);
            // Added once, at creation, so a recycled row keeps exactly one watcher on its count
            // view.
            holder.countTv.addTextChangedListener(new DishSearchCountWatcher(this, holder.subIv, holder.countTv));
            convertView.setTag(holder);
        } else {
            holder = (DishSearchListHolder) convertView.getTag();
        }

        final TextView tv = holder.countTv;
        // Listeners are created again on every bind so that a recycled row acts on the dish now at
        // this position.
        holder.subIv.setOnClickListener(new DishSearchSubClickListener(this, tv, position));
        holder.addIv.setOnClickListener(new DishSearchAddClickListener(this, tv, position));
        ImageLoader.getInstance().displayImage(
                MyApplication.getInstance().getBaseUrl() + dishsList.get(position).getPicUrl(), holder.dishIv);
        holder.nameTv.setText(dishsList.get(position).getName());
        holder.countTv.setText(dishsList.get(position).getDishCount() + "");
        // Discounted unit price: price 20 and specialDiscount 0.8 give 16, shown with one decimal
        // as "16.0".
        double price = dishsList.get(position).getPrice() * dishsList.get(position).getSpecialDiscount();

        // With no discount (exactly 1), the price is shown bold and coloured through HTML, and the
        // original price line is hidden.
        if (dishsList.get(position).getSpecialDiscount() == 1) {
            holder.specialPriceTv.setText(
                    Html.fromHtml("<span><b style='color:#fa4c4c'>" + "￥" + String.format("%.1f", price) + "</b>/" + dishsList.get(position).getUnit() + "</span>"));
            holder.originalPriceTv.setVisibility(View.GONE);
        } else {
            // With a discount, the reduced price is shown as plain text in the original-price
            // colour, and the full price appears below it, struck through.
            holder.specialPriceTv.setText("￥" + String.format("%.1f", price) + "/" + dishsList.get(position).getUnit());
            holder.specialPriceTv.setTextColor(context.getResources().getColor(R.color.takeout_dish_original_price_txt_color));
            holder.originalPriceTv.setVisibility(View.VISIBLE);
            // The full price is joined as a raw number, so 20 shows as "￥20.0/" followed by the
            // unit, not in the reduced price's format.
            holder.originalPriceTv.setText("￥" + dishsList.get(position).getPrice() + "/" + dishsList.get(position).getUnit());
            holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    protected void onDishCountChange(String s, View iv, View sub) {
        // Exact match on "0" hides both views; any other count text makes them visible.
        if (s.equals("0")) {

            iv.setVisibility(View.INVISIBLE);
            sub.setVisibility(View.INVISIBLE);
        } else {

            iv.setVisibility(View.VISIBLE);
            sub.setVisibility(View.VISIBLE);
        }
    }

    protected void onDishAdd(TextView tv, DishInfo di, TypePinnedSecionItem mtpsi1) {
        // A single check covers both a limit of 0 and a full count: with a limit of 2, count 1
        // becomes 2, and count 2 shows the dish_limmit message.
        if (di.getDishCount() < di.getLimitNum()) {
            di.setDishCount(di.getDishCount() + 1);
            tv.setText(di.getDishCount() + "");
            dishChangeListener.onDishAdded(di, mtpsi1.getTypePosition());
        } else {
            Toast.makeText(context, context.getText(R.string.dish_limmit), Toast.LENGTH_SHORT).show();
        }

    }

    protected void onDishSub(TextView tv, DishInfo di, TypePinnedSecionItem mtpsi1) {
        // Minus does nothing at 0, so the count cannot go negative and the listener is not called.
        if (di.getDishCount() >= 1) {

            di.setDishCount(di.getDishCount() - 1);

            tv.setText(di.getDishCount() + "");
            dishChangeListener.onDishSubtracted(di, mtpsi1.getTypePosition());
        }
    }

    public int getItemTypepositon(int position) {
        return typesList.get(position).getTypePosition();
    }

    public void setDishChangeListener(DishSearchChangeListener dishChangeListener) {
        this.dishChangeListener = dishChangeListener;
    }

}
