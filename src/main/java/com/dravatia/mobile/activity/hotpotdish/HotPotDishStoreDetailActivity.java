/*
 * Shows one store's dishes, tracks how many the user picks and their total price, and starts order
 * confirmation once the store's minimum order amount is met. initData reads the store and voucher,
 * binds the shared dishes list to the adapter and calls loadDishes, whose response listener
 * refills that list. The adapter's add and subtract callbacks feed updateTotal, and the two order
 * buttons hand the picked dishes to startOrder.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.mobile.activity.OrderConfirmActivity;
import com.dravatia.mobile.adapter.HotPotDishChangeListener;
import com.dravatia.mobile.adapter.HotPotDishDetailAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

public class HotPotDishStoreDetailActivity extends BaseActivity implements View.OnClickListener, HotPotDishChangeListener {

	private ImageView backButton;
	private TextView titleView;

	private RelativeLayout totalPriceCountLayout;
	private ImageView toOtherButton;
	private RelativeLayout totalPriceLayout;
	private ImageView cartImage;
	private TextView dishCountView; // 共几份菜
	private TextView totalPriceView; // 总价
	private ImageView toSelfButton;

	private ListView dishListView;

	private ImageView scopeButton;

	private String storeName;

	/**
	 * Package-private so the response listener can clear, refill and sort it; the adapter built in
	 * initData holds this same list, so notifyDataSetChanged shows the changes.
	 */
	List<DishInfo> dishes = new ArrayList<DishInfo>();

	HotPotDishDetailAdapter dishAdapter;

	PopupDialog helpDialog;

	private int dishCount = 0;
	private int pendingCount = 0;
	private double totalPrice = 0d;

	private Stores store;
	/**
	 * Sent as TransmitTime only when non-empty, so with this default the dish request carries just
	 * StoreId.
	 */
	private String transmitTime = "";

	private Voucher voucher;

	/**
	 * dishToWhom is 4 from the self button and 5 from the other button; nothing is sent while the
	 * total is below the minimum.
	 */
	private void startOrder(int dishToWhom) {
		if (meetsMinimumRate()) {
			Bundle bundle = new Bundle();
			ArrayList dishlist = new ArrayList();
			List<DishInfo> es = new ArrayList<DishInfo>();
			for (DishInfo d : dishes) {
				if (d.getDishCount() > 0) {
					es.add(d);
				}
			}
			// The filtered dishes go in as one element of the outer list, so the bundle's dishlist
			// holds a single list.
			dishlist.add(es);
			bundle.putParcelableArrayList("dishlist", dishlist);
			bundle.putInt("DISH_TO_WHOM", dishToWhom);
			bundle.putInt("START_ACTIVITY_FROM", 1);
			bundle.putSerializable("store", store);
			bundle.putSerializable("Voucher", voucher);
			openActivity(OrderConfirmActivity.class, bundle);
		}
	}

	final void loadDishes() {
		StringParams params = new StringParams();
		params.addParam("StoreId", store.getId());
		if (!TextUtils.isEmpty(transmitTime)) {
			params.addParam("TransmitTime", transmitTime);
		}
		showLoading("加载中");
		addRequest(new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl() + UrlJni.getDishUrl() + CommonUtils.buildSignedQuery(params),
				new DishListResponseListener(this), new DishListErrorListener(this)));
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_hot_pot_dish_store_detail);

		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleView.setText(getIntent().getExtras().getString("title"));

		totalPriceCountLayout = (RelativeLayout) findViewById(R.id.hot_pot_dish_total_price_count_rl);
		toOtherButton = (ImageView) findViewById(R.id.hot_pot_dish_to_other);
		toOtherButton.setOnClickListener(this);
		totalPriceLayout = (RelativeLayout) findViewById(R.id.hot_pot_dish_total_price_rl);
		cartImage = (ImageView) findViewById(R.id.hot_pot_dish_cart_img);
		dishCountView = (TextView) findViewById(R.id.hot_pot_dish_count);
		totalPriceView = (TextView) findViewById(R.id.hot_pot_dish_total_price);
		toSelfButton = (ImageView) findViewById(R.id.hot_pot_dish_to_self);
		toSelfButton.setOnClickListener(this);
		scopeButton = (ImageView) findViewById(R.id.activity_hot_pot_dish_scope);
		scopeButton.setOnClickListener(this);
		dishListView = (ListView) findViewById(R.id.activity_hot_pot_dish_list);
	}

	@Override
	public void initData() {
		// Without extras no store is read and no dish request is made; dishListView must already
		// have been found by initViews.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			store = (Stores) bundle.getSerializable("Store");
			voucher = (Voucher) bundle.getSerializable("Voucher");
			dishAdapter = new HotPotDishDetailAdapter(getBaseContext(), dishes);
			dishAdapter.setOnDishChangeListener(this);
			dishListView.setAdapter(dishAdapter);
			loadDishes();
		}
	}

	/**
	 * delta is +1 or -1 from the adapter callbacks; each step moves totalPrice by price times
	 * special discount, so a dish at 20 with discount 0.8 adds 16 per tap and subtracts 16 per
	 * removal.
	 */
	private void updateTotal(DishInfo dish, int delta) {
		// Dishes whose name contains this character change the price but not the shown dish count.
		if (!dish.getName().contains("米"))
			dishCount += delta;
		totalPrice += delta * dish.getPrice() * dish.getSpecialDiscount();
		dishCountView.setText(dishCount + "份菜");
		totalPriceView.setText("共:￥" + totalPrice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDishAdded(DishInfo dish, int position) {
		updateTotal(dish, 1);
	}

	@Override
	public void onDishSubtracted(DishInfo dish, int position) {
		updateTotal(dish, -1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			setResult(Activity.RESULT_OK);
			finish();
			break;

		case R.id.hot_pot_dish_to_other:
			startOrder(5);
			break;
		case R.id.hot_pot_dish_to_self:
			startOrder(4);
			break;
		case R.id.activity_hot_pot_dish_scope:
			showHelpDialog();
			break;
		}

	}

	private void showHelpDialog() {
		// The image itself is the dialog content and dismisses the dialog on click; setCancelable
		// also lets the back key close it.
		ImageView v = new ImageView(HotPotDishStoreDetailActivity.this);
		v.setImageResource(R.drawable.chengdu);
		helpDialog = new PopupDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, v, R.style.dialog_appointment_help);
		v.setOnClickListener(new DismissDialogClickListener(this));
		helpDialog.setCancelable(true);
		helpDialog.show();
	}

	/**
	 * 是否已经满足了起送价
	 */
	private boolean meetsMinimumRate() {
		boolean there = true;
		// With a minimum of 100 and a total of 64, the toast reports the 36 still missing and the
		// order does not start.
		if (totalPrice < store.getLowestRates()) {
			there = false;
			showToast("还差" + (store.getLowestRates() - totalPrice) + "起送");
		}
		return there;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets the same result as the back button before finishing, then still passes
		// the event to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
