/*
 * Drives a suggested-ordering screen for one store taken from the intent. It issues one request
 * for suggested dishes and one for the store's menu types. It keeps running totals of pans,
 * sauces, meat and vegetarian items and the discounted price. onDishAdd and onDishRemove change
 * those totals one unit at a time, calculateTotals rebuilds them from a list, and every change is
 * shown through refreshBottomBar. Confirming checks the minimum order amount and the required pan
 * and sauce counts, then opens AssistsActivity for a result. An OK result leads to
 * OrderConfirmActivity with the dishes grouped by type.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.DishActionListener;
import com.dravatia.mobile.adapter.IntelligentOrderListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.view.NumSeekbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntelligentOrderingActivity extends BaseActivity implements
        View.OnClickListener, DishActionListener {
    TextView peopleNumberText;
    private ImageView peopleImage;
    private NumSeekbar peopleSeekbar;
    private TextView dishCountText, totalPriceText;
    private LinearLayout okLayout, bottomLayout;
    ListView dishList;
    private TextView okText;

    private ImageView backImage, refreshImage;
    private TextView titleText;
    IntelligentOrderListAdapter adapter;
    Stores store;
    /**
     * Read by checkMustDishes when the order is confirmed, to find the required counts for the pan
     * and sauce types.
     */
    List<MenuType> menuTypes = new ArrayList<>();
    /**
     * The dishes that openOrderConfirm groups by type name for the confirmation screen.
     */
    List<DishInfo> dishes = new ArrayList<DishInfo>();
    private List<AssistsInfo> assists = new ArrayList<AssistsInfo>();
    /**
     * Running totals, each counted in units of the dish's per-item numbers and multiplied by how
     * many of that dish are ordered.
     */
    private int panCount = 0, meatCount = 0, vegetarianCount = 0, sauceCount = 0;
    /**
     * Sum of price times special discount, so it already includes any discount.
     */
    private double totalPrice = 0.0D;

    /**
     * Request code that onActivityResult matches to recognise the result coming back from
     * AssistsActivity.
     */
    private static final int REQUEST_ASSISTS = 0;


    @Override
    public void initViews() {
        setContentView(R.layout.activity_intelligent_ordering);
        peopleNumberText = (TextView) findViewById(R.id.people_number_tv);
        peopleImage = (ImageView) findViewById(R.id.people_iv);
        peopleSeekbar = (NumSeekbar) findViewById(R.id.people_number_sb);

        peopleSeekbar.setOnSeekBarChangeListener(new DinerCountSeekListener(IntelligentOrderingActivity.this));
        dishList = (ListView) findViewById(R.id.dish_lv);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);
        dishCountText = (TextView) findViewById(R.id.dish_count_tv);
        totalPriceText = (TextView) findViewById(R.id.total_price_tv);
        okLayout = (LinearLayout) findViewById(R.id.ok_ll);
        okText = (TextView) findViewById(R.id.ok_tv);
        backImage = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backImage.setOnClickListener(IntelligentOrderingActivity.this);
        titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
        titleText.setText("智能点菜");
        refreshImage = (ImageView) findViewById(R.id.common_head_title_style_1_right_iv);
        refreshImage.setImageDrawable(getResources().getDrawable(
                R.drawable.ico_refresh));
        refreshImage.setOnClickListener(IntelligentOrderingActivity.this);
    }

    @Override
    public void initData() {
        // The first suggestion is for 4 diners. Nothing opens this screen; it takes the store under
        // the key the takeout menu uses.
        store = (Stores) getIntent().getSerializableExtra("store");
        requestSuggestedDishes(store.getId() + "", 4);
        // The menu types fetched here are what checkMustDishes later tests the pan and sauce
        // counts against.
        fetchMenuTypes(store.getId() + "");
    }

    @Override
    public void onDishAdd(DishInfo dishInfo) {
        // Adds one unit of the dish.
        panCount += dishInfo.getPanNum();
        sauceCount += dishInfo.getSauceNum();
        meatCount += dishInfo.getMeatNum();
        vegetarianCount += dishInfo.getVegetarianNum();
        // The discount multiplies the price. For example, price 30 with special discount 0.8 adds
        // 24.0.
        totalPrice += dishInfo.getPrice() * dishInfo.getSpecialDiscount();
        refreshBottomBar();
    }

    /**
     * Resets every total and sums dish count times the per-unit values over the whole list. For
     * example, a dish with count 2, price 30, discount 0.8 and panNum 1 gives totalPrice 48.0 and
     * panCount 2.
     */
    protected void calculateTotals(List<DishInfo> dishInfos) {
        totalPrice = 0.0;
        panCount = 0;
        sauceCount = 0;
        meatCount = 0;
        vegetarianCount = 0;
        for (DishInfo info : dishInfos) {
            totalPrice += info.getDishCount() * info.getPrice() * info.getSpecialDiscount();
            panCount += info.getDishCount() * info.getPanNum();
            sauceCount += info.getDishCount() * info.getSauceNum();
            meatCount += info.getDishCount() * info.getMeatNum();
            vegetarianCount += info.getDishCount() * info.getVegetarianNum();
        }
        refreshBottomBar();
    }

    /**
     * Exact inverse of onDishAdd, so adding a dish and then removing it puts every count back
     * where it was.
     */
    @Override
    public void onDishRemove(DishInfo dishInfo) {
        panCount -= dishInfo.getPanNum();
        sauceCount -= dishInfo.getSauceNum();
        meatCount -= dishInfo.getMeatNum();
        vegetarianCount -= dishInfo.getVegetarianNum();
        totalPrice -= dishInfo.getPrice() * dishInfo.getSpecialDiscount();
        refreshBottomBar();
    }

    /***
     * 智能排單請求
     */
    void requestSuggestedDishes(String store_id, int dinerCount) {
        addRequest(new StringRequest(Request.Method.GET, "", new IntelligentDishListener(this), createErrorListener()));
    }

    private void refreshBottomBar() {
        // Only the pan, meat and vegetarian counts fill the format string, in that order; the
        // sauce count is not shown.
        dishCountText.setText(String.format(getResources().getString(R.string.intelligence_dish_count), panCount, meatCount, vegetarianCount));
        // The double is concatenated as is, so a total of 48.0 shows as "共:￥48.0".
        totalPriceText.setText("共:￥" + totalPrice);
    }

    /**
     * Compares the type named 锅底 against panCount and the type named 味碟 against sauceCount, each
     * by its required count. For example, a requirement of 2 pans with panCount 0 reports 2
     * missing. With an empty type list nothing is counted as missing and the result is true.
     */
    private boolean checkMustDishes(List<MenuType> types) {
        boolean b = false;
        int missingPan = 0, missSauce = 0;
        for (MenuType type : types) {
            if ("锅底".equals(type.getTypeName())) {
                if (panCount < type.getMustDishesCount())
                    missingPan = type.getMustDishesCount() - panCount;
            }
            if ("味碟".equals(type.getTypeName())) {
                if (sauceCount < type.getMustDishesCount())
                    missSauce = type.getMustDishesCount() - sauceCount;
            }
        }
        StringBuilder builder = new StringBuilder();
        if (missingPan > 0)
            builder.append("锅底还需要点" + missingPan + "个\n");
        if (missSauce > 0)
            builder.append("味碟还需要点" + missSauce + "份 ");
        // A non-empty message means at least one shortfall, so the user gets a toast and the check
        // returns false.
        if (!TextUtils.isEmpty(builder.toString())) {
            b = false;
            showToast(builder.toString());
        } else {
            b = true;
        }
        return b;

    }

    private void goToAssists() {
        openActivityForResult(AssistsActivity.class, null, REQUEST_ASSISTS);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_head_title_style_1_back_iv:
                finish();
                break;
            case R.id.common_head_title_style_1_right_iv:
                // Slider progress is offset by 2, so progress 0 asks for 2 diners and progress 2
                // asks for 4.
                requestSuggestedDishes(store.getId() + "", peopleSeekbar.getProgress() + 2);
                break;
            case R.id.ok_tv:
                // The minimum order amount is checked before the required dishes. For example, a
                // lowest rate of 50 with a total of 42.5 shows a toast that 7.5 is still needed.
                if (totalPrice >= store.getLowestRates()) {
                    if (checkMustDishes(menuTypes)) {
                        goToAssists();
                    }
                } else {
                    showToast("还差" + (store.getLowestRates() - totalPrice) + "起送");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前商家菜单分类
     */
    private void fetchMenuTypes(String stores_id) {
        addRequest(new StringRequest(Request.Method.GET, "", new MenuTypeResponseListener(this),
                new IntelligentOrderingErrorListener(this)));
    }


    /**
     * Groups the dishes field by type name into a HashMap, so the order of the groups is not
     * fixed. It then builds two parallel lists. For each group there is a header DishInfo carrying
     * the type name and the summed dish count, followed by that group's dishes, and a marker item
     * of type 1 for the header and type 0 for each dish. For example, two dishes of one type with
     * counts 2 and 1 produce a header with count 3 and the markers 1, 0, 0.
     */
    protected void openOrderConfirm() {
        Map<String, List<DishInfo>> sortedDish = new HashMap<String, List<DishInfo>>();
        for (DishInfo info : dishes) {
            if (sortedDish.containsKey(info.getTypeName()))
                sortedDish.get(info.getTypeName()).add(info);
            else {
                sortedDish.put(info.getTypeName(), new ArrayList<DishInfo>());
                sortedDish.get(info.getTypeName()).add(info);
            }
        }
        // This local list hides the dishes field; from here on "dishes" means the flat list with
        // the headers included.
        List<DishInfo> dishes = new ArrayList<>();
        List<TypePinnedSecionItem> typePinnedSecionItems = new ArrayList<>();
        for (Map.Entry<String, List<DishInfo>> infos : sortedDish.entrySet()) {
            DishInfo info = new DishInfo();
            info.setName(infos.getKey());
            TypePinnedSecionItem item = new TypePinnedSecionItem();
            item.setType(1);
            item.setTypePosition(0);
            typePinnedSecionItems.add(item);
            int index = 0;
            for (DishInfo i : infos.getValue()) {
                index = index + i.getDishCount();
                TypePinnedSecionItem pinnedSecionItem = new TypePinnedSecionItem();
                pinnedSecionItem.setType(0);
                pinnedSecionItem.setTypePosition(0);
                typePinnedSecionItems.add(pinnedSecionItem);
            }
            info.setDishCount(index);
            dishes.add(info);
            dishes.addAll(infos.getValue());
        }
        Bundle bundle = new Bundle();
        // Each list is wrapped as the single element of an outer ArrayList to fit
        // putParcelableArrayList. This matches the get(0) unwrap that onActivityResult applies to
        // "Assists".
        ArrayList lsd = new ArrayList();
        lsd.add((ArrayList<DishInfo>) dishes);
        ArrayList lst = new ArrayList();
        lst.add((ArrayList<TypePinnedSecionItem>) typePinnedSecionItems);
        ArrayList lasi = new ArrayList();
        // Passes a fresh list holding the current assists rather than the field's own list.
        lasi.add(new ArrayList<AssistsInfo>(assists));
        bundle.putParcelableArrayList("dishlist", lsd);
        bundle.putParcelableArrayList("typePositionList", lst);
        bundle.putParcelableArrayList("assistsList", lasi);
        bundle.putSerializable("store", store);
        bundle.putInt("START_ACTIVITY_FROM", 0);
        openActivity(OrderConfirmActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ASSISTS:// 增值服务
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The chosen assists arrive wrapped as the first element of the "Assists"
                        // list. Storing them before openOrderConfirm matters because that method
                        // bundles the field.
                        assists = (List<AssistsInfo>) data.getExtras().getParcelableArrayList("Assists").get(0);
                        openOrderConfirm();
                    default:
                        break;
                }
            default:
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and the key is still passed on to the default handling
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

}
