/*
 * Finds hot pot stores that deliver to the user's address and moves on to a store's dish screen.
 * initData calls checkAddress, which either uses the address book held by the application or
 * fetches the default address. Once an address is known, resetAndLoad searches stores by city,
 * coordinates and page. The response listener shows an empty view or opens the detail activity,
 * and onActivityResult decides by request code whether to reload, recheck the address or finish.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 火锅到家门店检索页面
 * 
 */
public class HotPotDishStoresListActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleLayout;
	private ImageView backButton;
	private TextView titleView;

	private RelativeLayout addressLayout;
	private ImageView addressChangeButton;
	private TextView addressView;

	/**
	 * Package-private so the refresh and response listeners can end the refresh animation and
	 * update its labels.
	 */
	PullToRefreshListView storesListView;

	private ViewGroup header;

	/**
	 * Sent as PageIndex in each store search, starting from page 0.
	 */
	private int pageIndex = 0;
	private int loadMode = 0; // 0:refresh1:page

	private List<TypePinnedSecionItem> sectionItems = new ArrayList<TypePinnedSecionItem>();

	List<Stores> stores = new ArrayList<Stores>();

	/**
	 * Code 0 is used for both address manager launches (the change button and the add-address
	 * dialog); code 1 matches the detail activity opened by the response listener.
	 */
	private static final int REQUEST_STORE_DETAIL = 0;
	private static final int REQUEST_ORDER = 1;

	Voucher voucher;

	@SuppressWarnings("deprecation")
	private void setWindowAlpha(float alpha) {
		android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = alpha;
		lp.dimAmount = 0;
		this.getWindow().setAttributes(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Reads city, longitude and latitude from the application state, so the address book must
	 * already be set; checkAddress and the default-address listener call resetAndLoad only once it
	 * is.
	 */
	final void loadStores() {
		showLoading("加载中");
		addRequest(new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl() + UrlJni.getStoreSearchUrl() + CommonUtils.buildSignedQuery(new StringParams()
				.addParam("CityCode", MyApplication.getInstance().getCityInfo().getCityCode())
				.addParam("Lng", String.valueOf(MyApplication.getInstance().getAddressBook().getLng()))
				.addParam("Lat", String.valueOf(MyApplication.getInstance().getAddressBook().getLat()))
				.addParam("StoreCategory", "20").addParam("PageIndex", String.valueOf(this.pageIndex))), new StoresListResponseListener(this), new StoresListErrorListener(
				this)));
	}

	/**
	 * With no address book held, it asks for the user's default addresses (first page, ten per
	 * page) and leaves the next step to DefaultAddressResponseListener, which uses only the first
	 * entry.
	 */
	final void checkAddress() {
		if (MyApplication.getInstance().getAddressBook() != null) {
			showAddress();
			this.resetAndLoad();
		} else {
			addRequest(new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl() + UrlJni.getUserDefaulstAddressUrl()
					+ CommonUtils.buildSignedQuery(new StringParams().addParam("UserName", MyApplication.getInstance().getUser().getUserName()).addParam("IsDefault", "true")
							.addParam("PageIndex", "0").addParam("PageSize", "10")), new DefaultAddressResponseListener(this), new DefaultAddressErrorListener(this)));
		}
	}

	final void showAddress() {
		addressView.setText(String.valueOf(MyApplication.getInstance().getAddressBook().getAddr()));
	}

	/**
	 * Starts the search over from page 0, which the first load, a pull-down refresh and a
	 * successful address change all need.
	 */
	final void resetAndLoad() {
		pageIndex = 0;
		loadMode = 0;
		loadStores();
	}

	/**
	 * Advances pageIndex and switches loadMode to 1.
	 */
	final void loadNextPage() {
		pageIndex++;
		loadMode = 1;
		loadStores();
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_hot_pot_dish_stores_list);
		// showNoStores sets the same alpha again when the search comes back empty.
		setWindowAlpha(1f);

		header = (ViewGroup) findViewById(R.id.header);
		titleLayout = (RelativeLayout) findViewById(R.id.common_head_title_style_1_rl);
		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleView.setText(getIntent().getExtras().getString("title"));
		addressLayout = (RelativeLayout) findViewById(R.id.activity_storeslist_address_rl);
		addressChangeButton = (ImageView) findViewById(R.id.activity_storeslist_address_change_iv);
		addressChangeButton.setOnClickListener(this);
		addressView = (TextView) findViewById(R.id.activity_storeslist_address_tv);

		storesListView = (PullToRefreshListView) findViewById(R.id.stores_lv);
		storesListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		storesListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉以刷新");// 刚下拉时，显示的提示
		storesListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中");// 刷新时
		storesListView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放以刷新");// 下来达到一定距离时，显示的提示
		storesListView.setOnRefreshListener(new StoresRefreshListener(this));
		storesListView.setOnItemClickListener(new StoreItemClickListener(this));

	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			voucher = (Voucher) bundle.getSerializable("Voucher");
		}
		// Runs whether or not extras were present, so the address check starts on every launch.
		checkAddress();
	}

	/**
	 * Shown when the search returns no stores: the header becomes visible and the list gets an
	 * empty view with the delivery range map.
	 */
	protected void showNoStores() {
		setWindowAlpha(1f);
		header.setVisibility(View.VISIBLE);
		initEmptyView();
	}

	protected void initEmptyView() {
		LayoutInflater flater = getLayoutInflater();
		View mEmptyView = flater.from(getBaseContext()).inflate(R.layout.stores_list_no_data, null);
		ImageView dist = (ImageView) mEmptyView.findViewById(R.id.distribution_iv);
		dist.setImageDrawable(getResources().getDrawable(R.drawable.hot_pot_dish_distribution_range_map));
		// Starts hidden and sits next to the list, so setEmptyView can show or hide it depending
		// on whether the adapter has items.
		mEmptyView.setVisibility(View.GONE);
		((ViewGroup) storesListView.getParent()).addView(mEmptyView);
		storesListView.setEmptyView(mEmptyView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void showNoAddressDialog() {
		// Not cancelable, so the user must either leave the screen or go add an address.
		new CommonDialogBuilder(this).setTitle("温馨提示").setMessage("您还没有用餐地址!").setLeftButton("取消", new ExitActivityClickListener(this)).setRightButton("添加用餐地址", new AddAddressClickListener(this))
				.setCancelable(false).create().show();
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Code 0 returns from the address manager: RESULT_OK searches again from page 0, and any
		// other result closes this screen.
		case REQUEST_STORE_DETAIL:
			switch (resultCode) {
			case RESULT_OK:
				resetAndLoad();
				break;

			default:
				finish();
				break;
			}
			break;
		// Code 1 returns from the detail activity; every result closes this screen too, so leaving
		// the dish screen also leaves the store list.
		case REQUEST_ORDER:
			switch (resultCode) {
			case RESULT_OK:
				finish();
				break;

			default:
				finish();
				break;
			}
			break;
		case 999:
			switch (resultCode) {
			case RESULT_OK:
				checkAddress();
				break;

			default:
				finish();
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;

		case R.id.activity_storeslist_address_change_iv:
			openActivityForResult(AddressManagerActivity.class, null, REQUEST_STORE_DETAIL);
			break;
		}
	}
}
