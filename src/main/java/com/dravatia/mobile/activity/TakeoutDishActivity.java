/*
 * Lets the user build a takeout order from one store's menu. It fetches the menu from the server
 * or restores a cached copy, shows menu types beside a pinned-section dish list, tracks per-dish
 * and per-type counts, and hands the chosen dishes on to the side-dish and order-confirmation
 * screens. dishes is a flat list in which each menu type's header row is followed by its dishes;
 * cartItems and typeItems are read index-parallel to it, marking each row as header or dish. Count
 * changes from the list adapters and from activity results go into updateDishCount, which moves
 * running totals, type counts and the minimum-order button, while refreshTotals recomputes the
 * same totals from scratch. The back button and back key store the row lists in MyApplication, and
 * loadDishState reuses the cached menu when the same store is opened again.
 */
package com.dravatia.mobile.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.hb.views.PinnedSectionListView;
import com.dravatia.mobile.adapter.DishCartAdapter;
import com.dravatia.mobile.adapter.DishListAdapter;
import com.dravatia.mobile.adapter.DishListChangeListener;
import com.dravatia.mobile.adapter.DishSearchListAdapter;
import com.dravatia.mobile.adapter.DishTypeAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.MenuType;
import com.dravatia.mobile.model.ShowPicType;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.ClearEditText;
import com.dravatia.mobile.view.ClosableMarqueesTextView;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖点菜
 */
public class TakeoutDishActivity extends BaseActivity implements OnClickListener, DishListChangeListener {

    public static final String FACIAL_DISH  = "FACIALDISH";

    /**
     * Row kinds stored in TypePinnedSecionItem.type; the lists built in this class only use
     * TYPE_DISH and TYPE_HEADER.
     */
    private static final int   TYPE_DISH    = 0;                                        // 菜品
    private static final int   TYPE_HEADER  = 1;                                        // 分组头
    private static final int   TYPE_OTHER   = 2;

    /**
     * Passed to updateDishCount as step; every per-serving quantity is multiplied by it, so the
     * same arithmetic adds or removes one serving.
     */
    private static final int   ADD_STEP     = 1;                                        // 增加菜品数据加1
    private static final int   REMOVE_STEP  = -1;                                       // 减少菜品数量减1

    /**
     * Request code for the date picker, which onActivityResult matches to reload the menu for the
     * chosen time; the other codes handled there are the literals 0, 2 and 999.
     */
    private static final int   REQUEST_TIME = 3;

    /**
     * Flat rows from buildDishList: for each menu type, a header DishInfo that carries only the
     * type name, then that type's dishes.
     */
    List<DishInfo>             dishes       = new ArrayList<DishInfo>();
    List<MenuType>             menuTypes    = new ArrayList<MenuType>();
    private LinearLayout       dishLayout;
    private LinearLayout       bottomLayout;
    // 搜索
    private List<DishInfo>             searchResults = new ArrayList<DishInfo>();
    /**
     * Filled by filterDishes in step with searchResults, so entry k here describes result k.
     */
    private List<TypePinnedSecionItem> searchItems   = new ArrayList<TypePinnedSecionItem>();
    /**
     * Per-row descriptors matching dishes: buildDishList appends a header entry and dish entries,
     * refreshTotals reads their type, and selectType reads getTypePosition at a menu-type index.
     */
    List<TypePinnedSecionItem> typeItems             = new ArrayList<TypePinnedSecionItem>();
    /**
     * Row descriptors from buildSectionItems, one per row of dishes, each holding its menu-type
     * index; the dish list adapter, filtering and the cart rebuild read it.
     */
    List<TypePinnedSecionItem> cartItems             = new ArrayList<TypePinnedSecionItem>();
    // 购物车
    private List<TypePinnedSecionItem> cartSectionItems  = new ArrayList<TypePinnedSecionItem>();
    /**
     * For each cart row, the index of its source row in dishes.
     */
    private List<TypePinnedSecionItem> cartItemPositions = new ArrayList<TypePinnedSecionItem>();
    /**
     * The dishes and synthetic headers shown in the cart and sent to order confirmation; rebuilt
     * every time the cart opens or the order is confirmed.
     */
    private List<DishInfo>             cartDishes        = new ArrayList<DishInfo>();
    // 配菜
    List<AssistsInfo>          assists      = new ArrayList<AssistsInfo>();
    DishListAdapter            dishListAdapter;
    DishTypeAdapter            dishTypeAdapter;

    // 总份数
    private int                totalDishCount;
    // 锅底份数
    private int                panCount;
    // 调味碟个数
    private int                sauceCount;
    // 就餐人数
    private double             eatPersonCount;
    // 总价
    private double             totalPrice;

    // 数量
    private int                mealCount;

    // 日期
    private String             transmitTime      = "";
    /**
     * Shared display-mode object handed to the dish list adapter; initData sets it to 0.
     */
    ShowPicType                showPicType       = new ShowPicType();
    private float              screenWidth;
    private float           screenHeight;

    // 店铺信息
    private Stores             store;
    private Voucher            voucher; // 优惠券
    private CommitAppointmentRep      appointment; // 活动
    /**
     * Dish id from the launching intent; when it is set and the menu comes from the cache, that
     * dish is preselected with one serving.
     */
    String             dishId            = "";
    // 适合的用餐人数
    private int                eatPerson;

    // UIs
    PopupWindow                tipPopup;
    /**
     * Recreated on every showCartPopup; updateDishCount suppresses the head-count tip while it is
     * showing.
     */
    PopupWindow                cartPopup;
    private ClosableMarqueesTextView   activityTextView; // 活动
    private ImageButton        searchButton;
    private CheckBox           patternCheckBox;
    CheckBox             cartCheckBox;
    private TextView           smartOrderTextView;
    ListView            typeListView;
    PinnedSectionListView             dishListView;
    private ImageView       backImageView;
    private TextView titleTextView;
    private TextView   totalPriceTextView;
    private TextView okTextView;
    private PopupDialog progressDialog;
    private LinearLayout okLayout;

    /** 显示用餐人数提示 */
    private void showEatPersonTip(int eatPerson, View view) {
        // Builds the tip text, e.g. eatPerson 3 gives 您点的餐适合3人吃, then passes the view to
        // showTipPopup, which only constructs tipPopup; showTipAt is what displays it.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_takeout_dish_using_number, null, false);
        ((TextView) contentView.findViewById(R.id.dialog_takeout_dish_using_number_tip)).setText(new StringBuilder("您点的餐适合").append(eatPerson).append("人吃").toString());
        showTipPopup(contentView);
    }

    /** 初始化用餐提示信息弹出框 */
    private void showTipPopup(View contentView) {
        // A new popup is built for each tip. A non-null background drawable lets outside touches
        // dismiss it, and setFocusable(false) leaves the window behind it interactive.
        tipPopup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        tipPopup.setOutsideTouchable(true);
        tipPopup.setFocusable(false);
        tipPopup.setBackgroundDrawable(new BitmapDrawable());
        tipPopup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /**
     * 计算合适就餐人数提示条出现位置
     */
    private void showTipAt(View anchor, int eatPerson) {
        // Stored so openOrderConfirm can forward the last suggested head count; any visible tip is
        // dismissed first so only one is on screen.
        this.eatPerson = eatPerson;
        dismissTipPopup();
        showEatPersonTip(eatPerson, anchor);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Anchored to the bottom of the window and raised by the bottom bar's measured height
        // minus 5 pixels, so it sits just above the bar.
        tipPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, bottomLayout.getMeasuredHeight() - 5);
        // Starts a DismissTipTask that holds this activity once the tip is visible.
        new DismissTipTask(this).start();
    }

    private void updateTypeDishCount(List<MenuType> menuTypes,int typePosition,int plusDishCount){
        // Adds plusDishCount, which is negative for removals, to the type's count shown through
        // dishTypeAdapter; typePosition indexes menuTypes, not dishes.
        menuTypes.get(typePosition).setDishCount(menuTypes.get(typePosition).getDishCount() +plusDishCount);
        dishTypeAdapter.notifyDataSetChanged();
    }
    
    
    /**
     * 根据实际点菜情况,重新生成购物车列表(每个分组里至少包含一个菜品)
     */
    private void rebuildDishList(List<DishInfo> dishes, List<TypePinnedSecionItem> cartItems) {
        // 生成显示的菜品数据
        cartDishes.clear();
        // All three cart lists are cleared together so they stay the same length and aligned by
        // index.
        cartSectionItems.clear();
        cartItemPositions.clear();
        // typePosition counts the rows emitted so far, so it equals each new row's index in the
        // cart; dishParentPosition remembers the index of the last emitted header.
        int dishParentPosition = 0;
        int typePosition = 0;
        // Walks every row of dishes with cartItems as its descriptor. Example: header A with type
        // count 2, dish a1 count 2, dish a2 count 0 and header B with type count 0 give cart rows
        // [A, a1], section items (HEADER,0),(DISH,0) and source positions 0 and 1.
        for (int i = 0; i < dishes.size(); i++) {
            if (cartItems.get(i).getType() == TYPE_HEADER) {
                // 此菜品分组下至少有一个菜品
                if (menuTypes.get(this.cartItems.get(i).getTypePosition()).getDishCount() > 0) {
                    DishInfo dishInfo = new DishInfo();
                    dishInfo.setTypeName(menuTypes.get(this.cartItems.get(i).getTypePosition()).getTypeName());
                    dishInfo.setDishCount(menuTypes.get(this.cartItems.get(i).getTypePosition()).getDishCount());
                    cartDishes.add(dishInfo);
                    
                    TypePinnedSecionItem dish = new TypePinnedSecionItem();
                    dish.setType(TYPE_HEADER);
                    dish.setTypePosition(typePosition);
                    cartSectionItems.add(dish);

                    TypePinnedSecionItem item = new TypePinnedSecionItem();
                    item.setType(TYPE_HEADER);
                    item.setTypePosition(i);
                    cartItemPositions.add(item);
                    dishParentPosition = typePosition;
                    typePosition++;
                }
            } else {
                // A dish row is kept only if it has been ordered. The same DishInfo object is
                // added, so a count edited in the cart is the count the main list shows.
                if (dishes.get(i).getDishCount() > 0) {
                    cartDishes.add(dishes.get(i));
                    TypePinnedSecionItem dish = new TypePinnedSecionItem();
                    dish.setType(TYPE_DISH);
                    dish.setTypePosition(dishParentPosition);
                    cartSectionItems.add(dish);

                    TypePinnedSecionItem item = new TypePinnedSecionItem();
                    item.setType(TYPE_DISH);
                    item.setTypePosition(i);
                    cartItemPositions.add(item);
                    typePosition++;
                }
            }
        }
    }

    /**
     * 搜索菜品
     */
    private void showSearchDialog(List<DishInfo> dishes, List<TypePinnedSecionItem> cartItemPositions, final List<TypePinnedSecionItem> items) {
        // Old results are cleared first; the adapter wraps the same searchResults and searchItems
        // that filterDishes refills.
        searchResults.clear();
        searchItems.clear();
        final DishSearchListAdapter adapter = new DishSearchListAdapter(getBaseContext(), searchResults, searchItems);
        // 显示出搜索框
        final Dialog dialog = new Dialog(this, R.style.fullscreen);
        View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_dish_search, null);
        final ClearEditText searchView = (ClearEditText) contentView.findViewById(R.id.search_et);
        TextView confirmTextView = (TextView) contentView.findViewById(R.id.ok_tv); // 确定
        confirmTextView.setOnClickListener(new DismissDialogClickListener(this, dialog));

        searchView.setEditTextBackgroundColor(getResources().getColor(R.color.common_background));
        searchView.setBackgroundColor(getResources().getColor(R.color.common_background));
        // Both text changes and history-grid taps go through callbacks that hold items and the
        // adapter; when opened from onClick, items is cartItems.
        searchView.setOnAfterTextChangeListener(new DishSearchCallback(this, items, adapter));

        RelativeLayout historyLayout = (RelativeLayout) contentView.findViewById(R.id.history_rl);
        GridView historyGridView = (GridView) contentView.findViewById(R.id.history_gv);
        historyGridView.setOnItemClickListener(new DishSearchHistoryClickListener(this, items, adapter));

        // Quantity changes made inside the search results reach this activity through
        // DishAdapterListener.
        adapter.setDishChangeListener(new DishAdapterListener(this));
        ListView listView = (ListView) contentView.findViewById(R.id.dish_lv);
        listView.setAdapter(adapter);

        // Uses the fullscreen style and can be cancelled with back or an outside touch; the 确定
        // button dismisses it through DismissDialogClickListener.
        dialog.addContentView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /** 检查锅底和味碟是否已点够 */
    private boolean checkMustDishes(List<MenuType> menuTypes) {
        // Looks up two menu types by exact name: 锅底 against panCount and 味碟 against sauceCount.
        // Each passes when the servings bundled in ordered dishes plus the type's own ordered
        // count reach getMustDishesCount.
        boolean panPass = false;
        boolean sousePass = false;
        int panIndex = 0;
        int souseIndex = 0;
        int panCount = 0;
        int souseCount = 0;
        int currentIndex = 0;
        for (MenuType menuType : menuTypes) {
            if ("锅底".equals(menuType.getTypeName())) {
                if (this.panCount + menuType.getDishCount() >= menuType.getMustDishesCount()) {
                    panPass = true;
                } else {
                    // Shortfall example: must 2, panCount 0 and type count 1 leave 1 still needed,
                    // and panIndex records this type for scrolling.
                    panCount = menuType.getMustDishesCount() - this.panCount - menuType.getDishCount();
                    panPass = false;
                    panIndex = currentIndex;
                }
            }

            if ("味碟".equals(menuType.getTypeName())) {
                if (this.sauceCount + menuType.getDishCount() >= menuType.getMustDishesCount()) {
                    sousePass = true;
                } else {
                    souseCount = menuType.getMustDishesCount() - this.sauceCount - menuType.getDishCount();
                    sousePass = false;
                    souseIndex = currentIndex;
                }
            }
            currentIndex++;
        }

        // Scrolls to the first failing type, checking the pan type before the sauce type.
        if (!panPass || !sousePass) {
            if (!panPass) {
                selectType(panIndex);
            } else {
                selectType(souseIndex);
            }
            StringBuilder sb = new StringBuilder();
            if (panCount > 0) {
                sb.append("锅底还需要点" + panCount + "个\n");
            }
            if (souseCount > 0) {
                sb.append("味碟还需要点" + souseCount + "份 ");
            }
            // The message can be empty when a named type is missing from the menu, because its
            // flag stays false while its shortfall stays 0; then no toast is shown and the method
            // returns true.
            if (!TextUtils.isEmpty(sb.toString())) {
                showToast(sb.toString());
                return false;
            }
        }

        return true;
    }

    /**
     * Maps each menu type to the flat index of its header in dishes, since every type takes one
     * header row plus one row per dish. Types with 2 and 3 dishes give 0 and 3, and a third type
     * would start at 7.
     */
    List<TypePinnedSecionItem> buildTypePositions(List<MenuType> menuTypes) {
        List<TypePinnedSecionItem> typeItems = new ArrayList<TypePinnedSecionItem>();
        int typePosition = 0;
        for (MenuType menuType : menuTypes) {
            TypePinnedSecionItem item = new TypePinnedSecionItem();
            item.setTypePosition(typePosition);
            typePosition = typePosition + 1 + menuType.getDishes().size();
            typeItems.add(item);
        }

        return typeItems;
    }

    /**
     * Scrolls the dish list to the row stored in typeItems at the menu-type index and paints that
     * type row white and the others with the common background. getChildAt indexes only on-screen
     * children, so position is compared with visible child indices.
     */
    void selectType(int position) {
        dishListView.setSelection(typeItems.get(position).getTypePosition());
        for (int i = 0; i < typeListView.getChildCount(); i++) {
            if (i == position) {
                typeListView.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                typeListView.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.common_background));
            }
        }
    }

    /**
     * Builds a fresh cart popup each time so it reflects current counts, and shows it against the
     * top of the window; initCartPopup sets its height to end at the bottom bar.
     */
    void showCartPopup(View anchor) {
        dismissCartPopup();
        createCartPopup(anchor);
        // 获取anchor 坐标位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        cartPopup.showAtLocation(anchor, Gravity.TOP, 0, 0);
    }

    /** 获取菜品列表 */
    void loadDishes(final String StoreId, final String TransmitTime) {
        StringParams params = new StringParams();
        params.addParam("StoreId", StoreId);
        // TransmitTime is sent only when non-empty, so calls with null, as for stores that are not
        // isIsStorage, omit it.
        if(!TextUtils.isEmpty(TransmitTime)){
            params.addParam("TransmitTime", TransmitTime);
        }
        showLoading("菜品加载中");
        // The URL is the application's base URL, then the dish path from UrlJni, then the signed
        // query from CommonUtils; the error listener also keeps the store id and time.
        StringRequest request = new StringRequest(Method.GET, new StringBuilder(String.valueOf(MyApplication.getInstance().getBaseUrl())).append(UrlJni.getDishUrl()).append(CommonUtils.buildSignedQuery(params)).toString(),
                new TakeoutDishResponseListener(this),
                new TakeoutDishErrorListener(this,StoreId,TransmitTime));
        // Volley delivers the outcome to the listeners later, after the loading indicator shown
        // above.
        addRequest(request);  
    }

    /**
     * Produces one descriptor per row in the same order as buildDishList, a header and then one
     * entry per dish, each storing the menu-type index rather than a row index. Types with 1 and 2
     * dishes give (H,0),(D,0),(H,1),(D,1),(D,1).
     */
    List<TypePinnedSecionItem> buildSectionItems(List<MenuType> menuTypes) {
        List<TypePinnedSecionItem> cartItems = new ArrayList<TypePinnedSecionItem>();
        for (int i = 0; i < menuTypes.size(); i++) {
            TypePinnedSecionItem item = new TypePinnedSecionItem();
            item.setType(TYPE_HEADER);
            item.setTypePosition(i);
            cartItems.add(item);
            for (DishInfo dish : menuTypes.get(i).getDishes()) {
                TypePinnedSecionItem dishItem = new TypePinnedSecionItem();
                dishItem.setType(TYPE_DISH);
                dishItem.setTypePosition(i);
                cartItems.add(dishItem);
            }
        }
        return cartItems;
    }

    private void createCartPopup(View anchor) {
        View contentView = getLayoutInflater().inflate(R.layout.common_dish_cart, null, false);
        PinnedSectionListView dishListView = (PinnedSectionListView) contentView.findViewById(R.id.cart_dish_pslv);
        dishListView.requestFocus();
        // 重置列表View高度为屏幕高度的一半
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int panelHeight = metric.heightPixels;
        // Half the display height in pixels, e.g. 960 on a 1920-pixel-high screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, panelHeight / 2);
        dishListView.setLayoutParams(params);
        // 购物车列表需要实时更新
        rebuildDishList(dishes, cartItems);
        DishCartAdapter cartDishListAdapter = new DishCartAdapter(getBaseContext(), cartDishes, cartSectionItems, cartItemPositions, cartItems);
        dishListView.setAdapter(cartDishListAdapter);
        // Edits made in the cart report back through TakeoutDishChangeListener.
        cartDishListAdapter.setOnCartDishChangeListener(new TakeoutDishChangeListener(this));
        contentView.setOnTouchListener(new TakeoutDishPopupTouchListener(this));
        // initCartPopup must run before setOnDismissListener, because it is what assigns
        // cartPopup.
        initCartPopup(contentView);
        cartPopup.setOnDismissListener(new TakeoutDishPopupDismissListener(this));
    }

    /** 构造菜品列表(带菜品分组) */
    List<DishInfo> buildDishList(List<MenuType> menuTypes) {
        // Appends to the typeItems field rather than to a local list, so typeItems must be empty
        // before a rebuild if it is to stay aligned with the returned list.
        List<DishInfo> list = new ArrayList<DishInfo>();
        for (int i = 0; i < menuTypes.size(); i++) {
            // A header row is a bare DishInfo that holds only the type name.
            DishInfo dishInfo = new DishInfo();
            dishInfo.setName(menuTypes.get(i).getTypeName());
            list.add(dishInfo);

            TypePinnedSecionItem item = new TypePinnedSecionItem();
            item.setType(TYPE_HEADER);
            item.setTypePosition(i);
            typeItems.add(item);

            for (DishInfo dish : menuTypes.get(i).getDishes()) {
                list.add(dish);
                TypePinnedSecionItem dishItem = new TypePinnedSecionItem();
                dishItem.setType(TYPE_DISH);
                dishItem.setTypePosition(i);
                typeItems.add(dishItem);
                // Flags the type when any of its dishes has a special discount factor other than
                // 1.0, the factor the totals multiply into the price.
                if (dish.getSpecialDiscount() != 1.0) {
                    menuTypes.get(i).setContainDishcount(true);
                }
            }
        }

        return list;
    }

    /** 初始化购物车弹出框 */
    private void initCartPopup(View contentView) {
        // The popup runs from the top of the visible window frame down to the top edge of the
        // bottom bar; a bar top at 1700 and a frame top of 60 give a height of 1640.
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        Rect r = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int contentTop = r.top;
        int statusBarHeight = contentTop;
        int popupWindowHeight = location[1] - statusBarHeight;
        cartPopup = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, popupWindowHeight, true);
        cartPopup.setOutsideTouchable(true);
        // Being focusable with a background drawable lets outside touches and the back key dismiss
        // it.
        cartPopup.setFocusable(true);
        Drawable dw = new BitmapDrawable();
        cartPopup.setBackgroundDrawable(dw);
        cartPopup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /** 刷新总价等涉及到配菜的数量重算 */
    private void refreshTotals() {
        // Recomputes every total from the current dish counts instead of applying deltas; used
        // after counts are restored in bulk.
        totalDishCount = 0;
        panCount = 0;
        sauceCount = 0;
        eatPersonCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < dishes.size(); i++) {
            // Header rows are skipped, using typeItems as the row descriptor.
            if (typeItems.get(i).getType() == TYPE_DISH) {
                DishInfo dish = dishes.get(i);
                // Each serving counts its meat, vegetarian and snack items, e.g. 2 servings of a
                // dish with 1 + 2 + 0 add 6.
                this.totalDishCount += dish.getDishCount() * (dish.getMeatNum() + dish.getVegetarianNum() + dish.getSnackNum());
                this.panCount += dish.getDishCount() * dish.getPanNum();
                this.sauceCount += dish.getDishCount() * dish.getSauceNum();
                this.eatPersonCount += dish.getDishCount() * dish.getEatPerOne();
                // The price includes the special discount factor: 2 × 30.0 × 0.8 adds 48.0.
                this.totalPrice += dish.getDishCount() * dish.getPrice() * dish.getSpecialDiscount();
            }
        }

        // The cart label shows the pan count and the item count through the dish_count format
        // string.
        cartCheckBox.setText(String.format(getResources().getString(R.string.dish_count), panCount, totalDishCount));
        totalPriceTextView.setText("共:￥" + String.format("%.2f", this.totalPrice));
        updateOkButton();
    }

    /** 保存菜品选中状态 */
    private void saveState() {
        // Pairs with loadDishState, which reads getTypePinnedItems back into cartItems and
        // getSecondTypePinnedItems into typeItems.
        MyApplication.getInstance().setTypePinnedItems(cartItems);
        MyApplication.getInstance().setSecondTypePinnedItems(typeItems);
    }

    /** 加载缓存菜品 */
    private void loadDishState(String timeStamp){
        // Without a store nothing is loaded, but the null store is still cached and the screen
        // width is still read below.
        if (store != null) {
            if (MyApplication.getInstance().getStores() != null) {
                // The cached menu is reused only when its store id matches.
                if (MyApplication.getInstance().getStores()
                        .getId().equals(store.getId())) {
                    // A cached store flagged isIsStorage always refetches with the given time and
                    // clears the cache.
                    if(MyApplication.getInstance().getStores().isIsStorage()){
                        loadDishes(store.getId(),timeStamp);
                        MyApplication.getInstance().clearLists();
                    } else {
                        // An empty cache also forces a fetch.
                        if (MyApplication.getInstance().getMenuTypes() == null
                                || MyApplication.getInstance().getMenuTypes()
                                .size() == 0) {
                            MyApplication.getInstance().clearLists();
                            loadDishes(store.getId(),timeStamp);
                        } else {
                            // Cached data is copied into the existing list objects, not swapped
                            // in, because the adapters were built over these same lists in
                            // initData.
                            dishes.clear();
                            dishes.addAll(MyApplication.getInstance().getDishes());
                            menuTypes.clear();
                            menuTypes.addAll(MyApplication.getInstance().getMenuTypes());
                            typeItems.clear();
                            typeItems.addAll(MyApplication.getInstance().getSecondTypePinnedItems());
                            cartItems.clear();
                            cartItems.addAll(MyApplication.getInstance().getTypePinnedItems());
                            // Restored side dishes start at a count of zero.
                            assists.clear();
                            for(AssistsInfo assistsInfo : MyApplication.getInstance().getAssists()){
                                assistsInfo.setCount(0);
                                assists.add(assistsInfo);
                            }
                            dishListAdapter.notifyDataSetChanged();
                            dishTypeAdapter.notifyDataSetChanged();
                            // When a dish id was passed in, all type counts are reset and every
                            // dish row is set to 0, except the matching dish with a positive
                            // limit, which gets 1 and goes through onDishAdded to raise its type
                            // count before the list scrolls to its group.
                            if(!TextUtils.isEmpty(dishId)){
                                for (MenuType menuType : menuTypes) {
                                    menuType.setDishCount(0);
                                }
                                if(!TextUtils.isEmpty(dishId)){
                                    for(int i = 0 ; i < dishes.size(); i++){
                                        if(cartItems.get(i).getType() == TYPE_DISH){
                                            if(dishes.get(i).getDishesId().equals(dishId) && dishes.get(i).getLimitNum() > 0){
                                                dishes.get(i).setDishCount(1);
                                                onDishAdded(dishes.get(i),cartItems.get(i).getTypePosition());
                                                dishListView.setSelection(typeItems.get(cartItems.get(i).getTypePosition()).getTypePosition());
                                            } else {
                                                dishes.get(i).setDishCount(0);
                                            }
                                        }
                                    }
                                }
                            }
                            // Recomputes all totals from the restored counts, replacing any
                            // incremental changes made above.
                            refreshTotals();
                        }
                    }
                } else {
                    loadDishes(store.getId(),timeStamp);
                    MyApplication.getInstance().clearLists();
                }
            } else {
                loadDishes(store.getId(),timeStamp);
                MyApplication.getInstance().clearLists();
            }
        }

        // The current store becomes the cached store, so the next visit compares against it.
        MyApplication.getInstance().setStores(store);
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels;
    }

    /** 打开配菜 */
    private void openAssists() {
        Bundle bundle = new Bundle();
        // The assists list is wrapped as the only element of an ArrayList for
        // putParcelableArrayList; onActivityResult reads element 0 back under request code 2.
        ArrayList list = new ArrayList();
        list.add(assists);
        bundle.putInt("totalPanCount", panCount);
        bundle.putParcelableArrayList("Assists", list);
        this.openActivityForResult(AssistsActivity.class, bundle, 2);
    }

    private void updateOkButton() {
        // Enables ordering once the total reaches the store minimum; otherwise it shows the gap
        // rounded up, so a minimum of 50 and a total of 42.3 give ceil(7.7) = 8, shown as 还差8起送.
        if (this.totalPrice >= store.getLowestRates()) {
            okTextView.setText("选好了");
            okTextView.setTextColor(getResources().getColor(R.color.white));
            okTextView.setClickable(true);
            okTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.dish_get_one_selector));
            okLayout.setBackgroundColor(getResources().getColor(R.color.takeout_dish_ok_price_layout_color));
        } else {
            okTextView.setText("还差" + (int) Math.ceil(store.getLowestRates() - this.totalPrice) + "起送");
            okTextView.setClickable(false);
            okTextView.setTextColor(getResources().getColor(R.color.black));
            okTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_d_stop_2x));
            okLayout.setBackgroundColor(getResources().getColor(R.color.takeout_dish_ok_price_limit_layout_color));
        }
    }

   
    
    private void dismissCartPopup() {
        // Does nothing when the popup was never created or is already hidden.
        if (cartPopup != null && cartPopup.isShowing()) {
            cartPopup.dismiss();
        }
    }

    private void dismissTipPopup() {
        if (tipPopup != null && tipPopup.isShowing()) {
            tipPopup.dismiss();
        }
    }

    /** 打开日历选择器 */
    private void openDatePicker() {
        Bundle bundle = new Bundle();
        // Passes the store and the address book's longitude and latitude as strings; the result
        // returns under REQUEST_TIME.
        bundle.putSerializable("Stores", store);
        bundle.putString("lng", new StringBuilder().append(MyApplication.getInstance().getAddressBook().getLng()).toString());
        bundle.putString("lat", new StringBuilder().append(MyApplication.getInstance().getAddressBook().getLat()).toString());
        openActivityForResult(PopupWindowDatePickerActivity.class, bundle, REQUEST_TIME);
    }
    
    
    @Override
    public void initViews() {
        // initData uses dishListView, typeListView, titleTextView, totalPriceTextView and
        // okTextView, so they must be bound here first.
        setContentView(R.layout.activity_takeout_dish);

        dishLayout = (LinearLayout) findViewById(R.id.dish_ll);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);

        // 菜品展示大图/文字
        patternCheckBox = (CheckBox) findViewById(R.id.img_pattern_rb);
        // Separate listener objects that take this activity handle the display toggle, the cart
        // toggle, type clicks, dish scrolling and dish-detail clicks; the plain buttons route to
        // onClick.
        patternCheckBox
                .setOnCheckedChangeListener(new TakeoutDishCheckedChangeListener(this));

        // 购物车
        cartCheckBox = (CheckBox) findViewById(R.id.shopping_cart_rb);
        cartCheckBox
                .setOnCheckedChangeListener(new TakeoutDishPopupCheckListener(this));

        activityTextView = (ClosableMarqueesTextView) findViewById(R.id.store_activities_tv);
        activityTextView.requestFocus();
        searchButton = (ImageButton) findViewById(R.id.dish_search_btn);
        searchButton.setOnClickListener(this);
        smartOrderTextView = (TextView) findViewById(R.id.smart_order_tv);
        smartOrderTextView.setOnClickListener(this);

        typeListView = (ListView) findViewById(R.id.dish_type_lv);
        typeListView.setOnItemClickListener(new TakeoutDishItemClickListener(this));

        dishListView = (PinnedSectionListView) findViewById(R.id.dish_pslv);
        dishListView.setOnScrollListener(new TakeoutDishScrollListener(this));
        dishListView.setOnItemClickListener(new DishDetailClickListener(this));

        totalPriceTextView = (TextView) findViewById(R.id.total_price_tv);
        okTextView = (TextView) findViewById(R.id.ok_tv);
        okTextView.setOnClickListener(this);
        backImageView = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
        backImageView.setOnClickListener(this);
        titleTextView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
        okLayout = (LinearLayout)findViewById(R.id.ok_ll);
    }


    @Override
    public void onDishAdded(DishInfo dish, int typePosition) {
        updateDishCount(dish, ADD_STEP, typePosition);
    }

    @Override
    public void onDishSubtracted(DishInfo dish, int typePosition) {
        updateDishCount(dish, REMOVE_STEP, typePosition);
    }

    /**
     * 更新菜品数量,因为增加和减少菜品时都要执行很多相同的操作,所以使用标志位step进行了区分
     * 
     * @param step 增加或减少
     * @param typePosition 分组位置
     */
    public void updateDishCount(DishInfo dish, int step, int typePosition) {
        // step can be any signed count, not only ±1, because onActivityResult passes the
        // difference from the detail screen. Each total moves by step times the dish's per-serving
        // value, e.g. step -1 on a dish with panNum 1 lowers panCount by 1.
        updateTypeDishCount(menuTypes, typePosition, step);
        int newCount = step * (dish.getMeatNum() + dish.getVegetarianNum() + dish.getSnackNum());

        this.totalDishCount += newCount;
        newCount = step * dish.getPanNum();
        this.panCount += newCount;
        newCount = step * dish.getSauceNum();
        this.sauceCount += newCount;
        this.eatPersonCount += step * dish.getEatPerOne();

        // Price change example: step 2, price 30 and discount 0.8 add 48.
        this.totalPrice += step * dish.getPrice() * dish.getSpecialDiscount();
        cartCheckBox.setText(String.format(getResources()
                .getString(R.string.dish_count), panCount, totalDishCount));
        totalPriceTextView.setText("共:￥" + String.format("%.2f", totalPrice));
        // The head-count tip appears only when eatPersonCount is a positive whole number and the
        // cart is not open; two servings at 0.5 give 1.0 and a tip for 1 person, while 1.5 shows
        // nothing.
        if (eatPersonCount > 0 && eatPersonCount - (int) eatPersonCount == 0 && (cartPopup == null || !cartPopup.isShowing())) {
            // A failure while showing the tip is caught and printed, so the rest of the count
            // update still runs.
            try {
                showTipAt(cartCheckBox, (int) eatPersonCount);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The OK button and the main list are refreshed last, once the totals are final.
        updateOkButton();
        dishListAdapter.notifyDataSetChanged();
    }

    protected void filterDishes(String filter, List<DishInfo> dishes, List<TypePinnedSecionItem> cartItems) {
        // Case-sensitive substring match on names, over dish rows only; an empty filter matches
        // every dish. It fills the two lists that the search adapter was built over in
        // showSearchDialog.
        searchResults.clear();
        searchItems.clear();
        for (int i = 0; i < dishes.size(); i++) {
            if (cartItems.get(i).getType() == TYPE_DISH) {
                if (dishes.get(i).getName().contains(filter)) {
                    searchResults.add(dishes.get(i));
                    searchItems.add(cartItems.get(i));
                }
            }
        }
    }

    @Override
    public void initData() {
        
        // The adapters wrap the field lists, which are empty at this point; later loads must
        // change these same lists for the adapters to see the data.
        dishTypeAdapter = new DishTypeAdapter(
                getBaseContext(), menuTypes, typeItems);
        showPicType.setShowPicType(0);
        dishListAdapter = new DishListAdapter(
                getBaseContext(), dishes, cartItems, showPicType);
        dishListView.setAdapter(dishListAdapter);
        dishListAdapter.setDishChangeListener(this);

        typeListView.setAdapter(dishTypeAdapter);
        titleTextView.setText("菜品");
        totalPriceTextView.setText("共：￥0.00");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            voucher = (Voucher) bundle.getSerializable("Voucher");
            store = (Stores) bundle.getSerializable("store");
            appointment = (CommitAppointmentRep) bundle
                    .getSerializable("ThemeActivityInfo");
            // The initial button text is the minimum rounded up, so 19.5 shows 20.
            dishId = bundle.getString("DishId");
            okTextView.setText("还差"
                    + (int) Math.ceil(store.getLowestRates()) + "起送");
            // 判断餐厅是否需要立即下单或预约下单
            if(store.isIsStorage()){
                openDatePicker();
            } else {
                loadDishState(null);
            }
        }
    }

    protected void openOrderConfirm() {
        Bundle bundle = new Bundle();
        // The cart lists are rebuilt so confirmation receives the current counts; each list is
        // wrapped in a one-element ArrayList to pass through putParcelableArrayList.
        rebuildDishList(dishes, cartItems);
        ArrayList dishList = new ArrayList();
        dishList.add(cartDishes);

        ArrayList typePositionList = new ArrayList();
        typePositionList.add(cartSectionItems);

        ArrayList assistsList = new ArrayList();
        assistsList.add(assists);

        bundle.putParcelableArrayList("dishlist", dishList);
        bundle.putParcelableArrayList("typePositionList", typePositionList);
        bundle.putParcelableArrayList("assistsList",assistsList);
        bundle.putSerializable("store", store);
        bundle.putSerializable("Voucher", voucher);
        bundle.putSerializable("ThemeActivityInfo", appointment);
        bundle.putString("TransmitTime", transmitTime);
        bundle.putInt("START_ACTIVITY_FROM", 0);
        bundle.putInt("eatPerson", eatPerson);
        openActivity(OrderConfirmActivity.class, bundle);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 0:
            switch (resultCode) {
            case RESULT_OK:
                // Request 0 returns an edited dish: DISH_POSITION indexes dishes and MENU_POSITION
                // indexes menuTypes.
                DishInfo d = (DishInfo) data.getExtras().getSerializable("DISH");
                // 如果跟原来点的不一样，就更新购物车
                int typePosition = data.getExtras().getInt("DISH_POSITION");
                int newTypePosition = data.getExtras().getInt("MENU_POSITION");
                int oldDishCount = dishes.get(typePosition).getDishCount();
                if (oldDishCount != d.getDishCount()) {
                    // Only the difference is applied, e.g. old 1 and new 3 call updateDishCount
                    // with step 2, which keeps the totals in line with the new count.
                    int newDishCount = d.getDishCount() - oldDishCount;
                    dishes.get(typePosition).setDishCount(d.getDishCount());
                    dishListAdapter.notifyDataSetChanged();
                    updateDishCount(dishes.get(typePosition), newDishCount, newTypePosition);
                }
                break;

            default:
                break;
            }
            break;
        case 2:
            switch (resultCode) {
            case RESULT_OK:
                // Side dishes come back wrapped in a one-element list, as openAssists sent them,
                // and the order screen then opens directly.
                assists.clear();
                Bundle bundle = data.getExtras();
                ArrayList assistsList = bundle.getParcelableArrayList("Assists");
                assists.addAll((List) assistsList.get(0));
                openOrderConfirm();
                break;

            default:
                break;
            }
            break;
        case REQUEST_TIME:
            switch (resultCode) {
            case RESULT_OK:
                // The chosen time is kept for openOrderConfirm and used to load the menu.
                transmitTime = data.getStringExtra("TransmitTime");
                loadDishState(transmitTime);
                break;
            default:
                break;
            }
            break;
        // Result 999 needs only RESULT_OK before order confirmation opens.
        case 999:
            if(resultCode == RESULT_OK){
                openOrderConfirm();
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.common_head_title_style_1_back_iv:
            // Saves row state before finishing, so a later visit to the same store can reuse it.
            saveState();
            this.finish();
            break;
        case R.id.ok_tv:
            // The minimum is checked again here; the toast shows the unrounded double gap.
            if (totalPrice >= store.getLowestRates()) {
                // A voucher whose getStoreTypeV2 is 20 skips the must-dish check and the side-dish
                // screen; otherwise side dishes open only after checkMustDishes passes.
                if(voucher != null && voucher.getStoreTypeV2() == 20){
                    openOrderConfirm();
                } else {
                    if (checkMustDishes(menuTypes)) {
                        openAssists();
                    }
                }
            } else {
                showToast("还差" + (store.getLowestRates() - this.totalPrice) + "起送");
            }
            break;

        case R.id.dish_search_btn:
            // Search is offered only once the menu has rows.
            if (dishes.size() > 0) {
                showSearchDialog(dishes, typeItems, cartItems);
            }
            break;
        case R.id.smart_order_tv:
            showToast("暂未开启");
            break;
        default:
        
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key saves state and finishes, then still passes the event to the
            // superclass.
            saveState();
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
