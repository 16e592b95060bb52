/*
 * Feeds a PinnedSectionListView with one flat list that mixes category header rows and dish rows,
 * where the entry in typesList at the same position decides which kind each row is. Header rows
 * are reported as pinnable and show the entry's name. Dish rows use one of two layouts, with or
 * without a picture, chosen from showPicType when the row is created and again when it is bound.
 * The plus and minus buttons in each row change the dish's count through onDishAdd and onDishSub,
 * which update the DishInfo and the count text and then notify the DishListChangeListener with the
 * dish's type position.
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
import com.dravatia.mobile.model.ShowPicType;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.hb.views.PinnedSectionListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DishListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    Context context;
    /**
     * Holds header entries and dish entries together; getCount uses its size, so every position
     * here needs a matching entry in typesList.
     */
    List<DishInfo> dishsList = new ArrayList<DishInfo>();
    /**
     * Parallel to dishsList, index for index: each entry gives the row's view type and the type
     * position passed to the change listener.
     */
    List<TypePinnedSecionItem> typesList = new ArrayList<TypePinnedSecionItem>();
    /**
     * Read on every getView call, so the picture mode used by newly created rows and by binding
     * follows whatever value this object holds at that moment.
     */
    private ShowPicType showPicType;

    /**
     * Set through setDishChangeListener; onDishAdd and onDishSub call it without a null check, so
     * it must be set before any count changes.
     */
    private DishListChangeListener dishChangeListener;

    public DishListAdapter(Context context, List<DishInfo> dishsList, List<TypePinnedSecionItem> typesList,
            ShowPicType showPicType) {
        this.context = context;
        this.dishsList = dishsList;
        this.typesList = typesList;
        this.showPicType = showPicType;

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

    /**
     * The list widget needs the value to lie in the range from 0 up to getViewTypeCount, so
     * typesList entries must hold types below 3.
     */
    @Override
    public int getItemViewType(int position) {
        return typesList.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        // Three view types are declared, although getView builds views only for TYPE_DISH and
        // TYPE_PINNED.
        return 3;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // PinnedSectionListView uses this to keep the current header row stuck to the top while
        // its section scrolls.
        return viewType == TYPE_PINNED;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        int showPicTypeInt;
        DishListHolder holder = null;
        DishListTextHolder holder1 = null;
        DishListCardHolder holder2 = null;
        // A new row is inflated only when the list has no view to recycle; the holder stores the
        // child views so later binds skip findViewById.
        if (convertView == null) {
            switch (type) {
            case TYPE_DISH:
                showPicTypeInt = showPicType.getShowPicType();
                switch (showPicTypeInt) {
                case 0: // dishes shown without pictures
                    // Inflating with a null parent drops the root's layout params, so the fixed
                    // row height is set explicitly from the dish_item_height dimension.
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_dish_without_img, null);
                    holder2 = new DishListCardHolder(this);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                            (int) context.getResources().getDimension(R.dimen.dish_item_height)));
                    holder2.subIv = (ImageView) convertView.findViewById(R.id.sub_iv);
                    holder2.countTv = (TextView) convertView.findViewById(R.id.count_tv);
                    holder2.addIv = (ImageView) convertView.findViewById(R.id.add_iv);
                    holder2.nameTv = (TextView) convertView.findViewById(R.id.dish_name_tv);
                    holder2.hasImgIv = (ImageView) convertView.findViewById(R.id.hasImg_iv);
                    holder2.specialPriceTv = (TextView) convertView.findViewById(R.id.dish_special_price_tv);
                    holder2.originalPriceTv = (TextView) convertView.findViewById(R.id.dish_original_price_tv);
                    // The watcher is added only here, at creation, so a recycled row never ends up
                    // with several watchers stacked on its count view.
                    holder2.countTv.addTextChangedListener(new DishWithoutImgCountWatcher(this, holder2.subIv, holder2.countTv));
                    convertView.setTag(holder2);
                    break;
                case 1: // dishes shown with pictures
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_dish, null);
                    holder = new DishListHolder(this);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                            (int) context.getResources().getDimension(R.dimen.dish_item_height)));
                    holder.subIv = (ImageView) convertView.findViewById(R.id.sub_iv);
                    holder.countTv = (TextView) convertView.findViewById(R.id.count_tv);
                    holder.addIv = (ImageView) convertView.findViewById(R.id.add_iv);
                    holder.dishIv = (ImageView) convertView.findViewById(R.id.dish_iv);
                    holder.nameTv = (TextView) convertView.findViewById(R.id.dish_name_tv);
                    holder.specialPriceTv = (TextView) convertView.findViewById(R.id.dish_special_price_tv);
                    holder.originalPriceTv = (TextView) convertView.findViewById(R.id.dish_original_price_tv);
                    holder.countTv.addTextChangedListener(new DishWithImgCountWatcher(this, holder.subIv, holder.countTv));
                    convertView.setTag(holder);
                    break;
                default:
                    break;
                }

                break;
            case TYPE_PINNED:
                convertView = LayoutInflater.from(context).inflate(R.layout.item_dish_pinned, null);
                holder1 = new DishListTextHolder(this);
                convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                holder1.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
                convertView.setTag(holder1);
                break;

            default:
                break;
            }

        } else {
            // Reuse branch: the holder is read back from the tag that was set when the row was
            // created.
            switch (type) {
            case TYPE_DISH:
                showPicTypeInt = showPicType.getShowPicType();
                switch (showPicTypeInt) {
                case 0:
                    // Both picture modes share view type TYPE_DISH, so a recycled dish row is cast
                    // to the holder for the current mode; the tag's holder class must match that
                    // mode.
                    holder2 = (DishListCardHolder) convertView.getTag();
                    break;
                case 1:
                    holder = (DishListHolder) convertView.getTag();
                    break;
                default:
                    break;
                }

                break;
            case TYPE_PINNED:
                holder1 = (DishListTextHolder) convertView.getTag();
                break;

            default:
                break;
            }

        }

        // Binding runs on every call, for new and recycled rows alike, so every field a row shows
        // is reset here.
        switch (type) {
        case TYPE_PINNED:
            holder1.typeTv.setText(dishsList.get(position).getName());
            break;
        case TYPE_DISH:
            // display detailed dish information
            showPicTypeInt = showPicType.getShowPicType();
            switch (showPicTypeInt) {
            case 1:
                // The picture URL is the application's base URL followed by the dish's relative
                // picUrl; the load listener gets this adapter.
                ImageLoader.getInstance().displayImage(
                        MyApplication.getInstance().getBaseUrl() + dishsList.get(position).getPicUrl(), holder.dishIv,
                        new DishWithImgLoadListener(DishListAdapter.this));
                final TextView count = holder.countTv;
                // Both click listeners are created again on each bind with the current position,
                // so a recycled row acts on its new item and not on its old one.
                holder.subIv.setOnClickListener(new DishListSubClickListener(this, count, position));
                // The count watcher, attached once when the row is created, also reacts to the
                // count set below.
                holder.addIv.setOnClickListener(new DishListAddClickListener(this, count, position));
                // Concatenating with an empty string turns the numeric count into text.
                holder.countTv.setText(dishsList.get(position).getDishCount() + "");
                holder.nameTv.setText(dishsList.get(position).getName().trim());
                // Shown price is price times specialDiscount, with two decimals; for example,
                // price 20 and discount 0.8 show a coloured "￥16.00" followed by "/" and the unit.
                holder.specialPriceTv
                        .setText(Html
                                .fromHtml("<font color=\"#fa4c4c\">"
                                        + "￥"
                                        + String.format("%.2f", dishsList.get(position).getPrice()
                                                * dishsList.get(position).getSpecialDiscount()) + "</font>/"
                                        + dishsList.get(position).getUnit()));
                // A discount of exactly 1 means no reduction, so the original price line is
                // hidden; any other value shows it.
                if (dishsList.get(position).getSpecialDiscount() == 1) {
                    holder.originalPriceTv.setVisibility(View.GONE);
                } else {
                    holder.originalPriceTv.setVisibility(View.VISIBLE);
                    holder.originalPriceTv.setText("￥" + String.format("%.2f", dishsList.get(position).getPrice()) + "/"
                            + dishsList.get(position).getUnit());
                    // OR-ing the strike-through flag into the existing paint flags keeps the other
                    // flags, such as anti-aliasing, that the paint already has.
                    holder.originalPriceTv.getPaint().setFlags(holder.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            case 0:
                // Card mode uses the button click listener classes rather than the ones the
                // picture layout uses, and it loads no image.
                final TextView count1 = holder2.countTv;
                holder2.subIv.setOnClickListener(new DishListSubButtonClickListener(this, count1, position));
                holder2.addIv.setOnClickListener(new DishListAddButtonClickListener(this, count1, position));
                holder2.countTv.setText(dishsList.get(position).getDishCount() + "");
                holder2.nameTv.setText(dishsList.get(position).getName().trim());
                // INVISIBLE rather than GONE keeps the marker's space, so names and prices stay
                // aligned whether or not the dish has a picture.
                if (dishsList.get(position).isHasPic()) {
                    holder2.hasImgIv.setVisibility(View.VISIBLE);
                } else {
                    holder2.hasImgIv.setVisibility(View.INVISIBLE);
                }
                holder2.specialPriceTv
                        .setText(Html
                                .fromHtml("<font color=\"#fa4c4c\">"
                                        + "￥"
                                        + String.format("%.2f", dishsList.get(position).getPrice()
                                                * dishsList.get(position).getSpecialDiscount()) + "</font>/"
                                        + dishsList.get(position).getUnit()));
                if (dishsList.get(position).getSpecialDiscount() == 1) {
                    holder2.originalPriceTv.setVisibility(View.GONE);
                } else {
                    holder2.originalPriceTv.setVisibility(View.VISIBLE);
                    holder2.originalPriceTv.setText("￥" + String.format("%.2f", dishsList.get(position).getPrice()) + "/"
                            + dishsList.get(position).getUnit());
                    holder2.originalPriceTv.getPaint().setFlags(holder2.originalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;
            default:
                break;
            }

            break;
        default:
            break;
        }
        return convertView;

    }

    protected void onDishCountChange(String s, View iv, View sub) {
        // The count text is compared exactly with "0": zero hides both views, and any other text
        // shows them again.
        if (s.equals("0")) {

            iv.setVisibility(View.INVISIBLE);
            sub.setVisibility(View.INVISIBLE);
        } else {

            iv.setVisibility(View.VISIBLE);
            sub.setVisibility(View.VISIBLE);
        }
    }

    protected void onDishAdd(TextView tv, DishInfo di, TypePinnedSecionItem mtpsi1) {
        // A limit of 0 gets its own message, dish_limmit, and the count is left unchanged.
        if (di.getLimitNum() == 0) {
            Toast.makeText(context, context.getResources().getString(R.string.dish_limmit), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only adds below the limit: with a limit of 3, a count of 2 becomes 3 and the listener is
        // told, while a count of 3 shows dish_limit_max formatted with 3.
        if (di.getDishCount() < di.getLimitNum()) {
            di.setDishCount(di.getDishCount() + 1);
            tv.setText(di.getDishCount() + "");
            // The listener gets the updated DishInfo together with the type position of the row's
            // typesList entry.
            dishChangeListener.onDishAdded(di, mtpsi1.getTypePosition());

        } else {
            Toast.makeText(context, String.format(context.getResources().getString(R.string.dish_limit_max), di.getLimitNum()), Toast.LENGTH_SHORT).show();
        }
    }

    protected void onDishSub(TextView tv, DishInfo di, TypePinnedSecionItem mtpsi1) {
        // The count never drops below zero: at 0 the method does nothing and the listener is not
        // called.
        if (di.getDishCount() >= 1) {

            di.setDishCount(di.getDishCount() - 1);

            tv.setText(di.getDishCount() + "");
            dishChangeListener.onDishSubtracted(di, mtpsi1.getTypePosition());
        }
    }

    public int getItemTypepositon(int position) {
        // Looks up the type position stored in the typesList entry at that row, the same value
        // passed to the change listener.
        return typesList.get(position).getTypePosition();
    }

    /**
     * Values of getType in typesList entries: 0 marks a dish row and 1 marks a pinned header row.
     */
    public static final int TYPE_DISH = 0;
    public static final int TYPE_PINNED = 1;
    public static final int TYPE_DISH_WITHOUT_IMG = 2;

    /**
     * Needs to be called before the user can press plus or minus, since onDishAdd and onDishSub
     * call the listener directly.
     */
    public void setDishChangeListener(DishListChangeListener dishChangeListener) {
        this.dishChangeListener = dishChangeListener;
    }

}
