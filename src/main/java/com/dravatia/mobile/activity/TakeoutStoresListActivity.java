/*
 * Lists takeout stores for the current delivery address, with pull to refresh, pull to load more,
 * a search entry and three filter labels: style, per-capita sort and minimum-price sort. initData
 * binds adapters and reads the search keyword, voucher and theme info from the intent.
 * loadDefaultAddress then either uses the application's address book or first fetches the user's
 * default address. loadStoreList restarts paging, and loadStores sends a signed GET built from the
 * filter codes, keyword and voucher category. loadWithFilters turns filterLabels into storeType,
 * sortField and sortType and reloads, and a tapped store opens a screen chosen by its type.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.mobile.adapter.PopupwindowClassificationGrivatyLeftAdapter;
import com.dravatia.mobile.adapter.StoreClickListener;
import com.dravatia.mobile.adapter.StoresListAdaper;
import com.dravatia.mobile.adapter.StoresSortGridviewAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

public class TakeoutStoresListActivity extends BaseActivity implements
		View.OnClickListener, StoreClickListener {

	// 头部标题按钮
	private ImageView backButton;
	private TextView titleView;
	private ImageView searchButton;

	PullToRefreshPinnedSectionListView storesListView;
	/**
	 * sectionItems and stores are handed to the list adapter in initData, which renders from these
	 * same list instances.
	 */
	List<TypePinnedSecionItem> sectionItems = new ArrayList<TypePinnedSecionItem>();
	List<Stores> stores = new ArrayList<Stores>();
	// 切换分类过滤
	PopupWindow classificationPopup;

	StoresListAdaper storesAdapter;
	StoresSortGridviewAdapter sortAdapter;
	GridView sortGridView;

	int lastState;

	private ViewGroup header;

	private ViewGroup emptyView;
	private RelativeLayout headerLayout;

	private RelativeLayout addressLayout;
	private TextView noClassificationView;

	// 下拉刷新、上拉加载更多页码切换，每页显示数量为10
	int pageIndex = 0;

	// 切换店铺分类标志
	boolean categoryChanged = false;

	// 配送地址名称
	TextView addressText;
	private ImageView addressChangeButton;

	private boolean hasMore = false;

	private boolean isRefreshing = false;

	/**
	 * Each label holds the current choice for its filter, and row i of filterOptions lists the
	 * choices for label i. loadWithFilters maps labels back to request codes by substring, so
	 * option texts must keep those substrings.
	 */
	String[] filterLabels = new String[] { "全部派系", "人均不限", "起送价不限" };
	String[][] filterOptions = new String[][] {
			{ "全部派系", "川派", "老重庆", "新派" },
			{ "人均不限", "人均从低到高", "人均从高到低" },
			{ "起送价不限", "起送价从低到高", "起送价从高到低" } };

	/**
	 * Codes set by loadWithFilters: storeType 0 all, 1 to 3 the styles; sortField 2 per-capita,
	 * 1 minimum price, 3 the default; sortType 0 low to high, 1 high to low.
	 */
	private int storeType = 0;
	private int sortField = 3;
	private int sortType = 0;

	private static final int FILTER_ALL = 0;
	private static final int FILTER_SECOND = 1;
	private static final int FILTER_THIRD = 2;
	private static final int FILTER_FOURTH = 3;

	private static final int SORT_DEFAULT = 0;
	private static final int SORT_ALT = 1;

	/**
	 * Reset to 0 alongside pageIndex in loadStoreList; it is not sent in the request.
	 */
	int loadStartIndex = 0;

	/**
	 * Empty means no name filter, because loadStores adds StoreName only for a non-empty keyword.
	 * It is filled from the StoreName extra in initData.
	 */
	private String searchKeyword = "";
	/**
	 * When null, the request asks for StoreCategory 10; otherwise it sends the voucher's
	 * storeTypeV2. The voucher is also passed on to whichever store screen is opened.
	 */
	private Voucher voucher;
	private CommitAppointmentRep themeActivityInfo;

	/**
	 * Any popup already showing is dismissed first, so only one exists at a time. A new one is
	 * then built for these options and shown at the bottom of the anchor's window. The parameter
	 * shadows the filterOptions field, so callers pass a single row, for example filterOptions[1]
	 * for the per-capita sort.
	 */
	void showClassificationPopup(View anchor, String[] filterOptions) {
		dismissPopup();

		buildClassificationPopup(filterOptions, anchor);

		classificationPopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		classificationPopup.update();
	}

	/*
	 * 下载店铺列表
	 */
	void loadStores(User u, AddressBook addressBook) {
		StringParams params = new StringParams();
		// City and location come from the application rather than the arguments. The address book
		// must be non-null here, which loadStoreList checks before calling.
		params.addParam("CityCode", MyApplication.getInstance().getCityInfo()
				.getCityCode());
		params.addParam("Lng", new StringBuilder().append(
				MyApplication.getInstance().getAddressBook().getLng())
				.toString());
		params.addParam("Lat", new StringBuilder().append(
				MyApplication.getInstance().getAddressBook().getLat())
				.toString());
		params.addParam("StoreType",
				new StringBuilder().append(storeType).toString());
		params.addParam("SortFiled",
				new StringBuilder().append(sortField).toString());
		params.addParam("SortType",
				new StringBuilder().append(sortType).toString());
		params.addParam(
				"StoreCategory",
				voucher == null ? "10" : new StringBuilder().append(
						voucher.getStoreTypeV2()).toString());
		// Page size is fixed at 10. A reload sends PageIndex 0 because loadStoreList resets it
		// first.
		params.addParam("PageIndex",
				new StringBuilder().append(pageIndex).toString());
		params.addParam("PageSize", "10");
		if (!TextUtils.isEmpty(searchKeyword)) {
			params.addParam("StoreName", searchKeyword);
		}

		showLoading("加载中");

		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getInstance().getBaseUrl())
				.append(UrlJni.getStoreSearchUrl())
				.append(CommonUtils.buildSignedQuery(params));
		StringRequest request = new StringRequest(Request.Method.GET,
				url.toString(), new StoresResponseListener(this),
				new StoresLoadErrorListener(this));

		addRequest(request);
	}

	/**
	 * setupPopupWindow assigns classificationPopup, which showClassificationPopup uses straight
	 * after, so this must run before showing. Row taps go to StoresFilterItemClickListener.
	 */
	private void buildClassificationPopup(String[] filterOptions, View anchor) {
		View view = this.getLayoutInflater().inflate(
				R.layout.popupwindow_classification, null, false);
		view.setBackgroundColor(this.getResources().getColor(
				R.color.transpartent));

		ListView popView = (ListView) view.findViewById(R.id.classfication_lv);
		popView.setOnItemClickListener(new StoresFilterItemClickListener(this));

		PopupwindowClassificationGrivatyLeftAdapter adapter = new PopupwindowClassificationGrivatyLeftAdapter(
				getBaseContext(), filterOptions);
		popView.setAdapter(adapter);

		setupPopupWindow(view);
	}

	private void setupPopupWindow(View layout) {
		DisplayMetrics metric = this.getResources().getDisplayMetrics();

		// The popup spans the full screen width, takes the height of its content and is focusable
		// so it receives input. The background gives it a translucent dark fill.
		classificationPopup = new PopupWindow(layout, metric.widthPixels,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		classificationPopup.setOutsideTouchable(false);
		classificationPopup.setFocusable(true);
		classificationPopup.setBackgroundDrawable(new ColorDrawable(0x55000000));
		classificationPopup.setAnimationStyle(android.R.style.Animation);
	}

	/**
	 * Shows city-specific artwork for cities whose name contains one of two substrings; any other
	 * city keeps the layout's image. It also makes emptyView the list's empty view again,
	 * reversing showNoStoresView.
	 */
	final void applyCityImage() {
		noClassificationView.setVisibility(View.GONE);
		String cityName = MyApplication.getInstance().getCityInfo().getCityName();
		ImageView disImg = (ImageView) this
				.findViewById(R.id.distribution_iv);
		if (cityName.contains("成都"))
			disImg.setImageResource(R.drawable.cd_pic_2x);
		else if (cityName.contains("北京"))
			disImg.setImageResource(R.drawable.bj_pic_2x);

		setEmptyView(emptyView);
	}

	/**
	 * Hides the city artwork and makes the no-classification text the list's empty view instead;
	 * applyCityImage swaps it back.
	 */
	final void showNoStoresView() {
		emptyView.setVisibility(View.GONE);
		setEmptyView(noClassificationView);
	}

	final void showNoNetworkView() {
		showNoNetworkView(new StoresRefreshCallback(this));
	}

	/**
	 * Without an address book the request cannot be built, so a no-network view with a location
	 * retry is shown instead. Otherwise paging restarts at page 0 before loading.
	 */
	final void loadStoreList() {
		if (MyApplication.getInstance().getAddressBook() == null) {
			showNoNetworkView(new StoresRetryLocationCallback(this));
		} else {
			pageIndex = 0;
			loadStartIndex = 0;
			loadStores(MyApplication.getInstance().getUser(),
					MyApplication.getInstance().getAddressBook());
		}
	}

	private void dismissPopup() {
		if (classificationPopup != null && classificationPopup.isShowing()) {
			classificationPopup.dismiss();
		}
	}

	/**
	 * With a known address, the list loads at once and the address text is filled in. Otherwise
	 * the user's default address is requested (IsDefault true, first page of 10) and
	 * StoresAddressResponseListener handles the reply.
	 */
	final void loadDefaultAddress() {
		if (MyApplication.getInstance().getAddressBook() != null) {
			this.loadStoreList();

			addressText.setText(MyApplication.getInstance().getAddressBook()
					.getAddr());
		} else {
			StringBuilder url = new StringBuilder();

			url.append(MyApplication.getInstance().getBaseUrl())
					.append(UrlJni.getUserDefaulstAddressUrl());

			StringParams params = new StringParams();
			params.addParam("UserName", MyApplication.getInstance().getUser()
					.getUserName());
			params.addParam("IsDefault", "true");

			params.addParam("PageIndex", "0");
			params.addParam("PageSize", "10");

			url.append(CommonUtils.buildSignedQuery(params));

			StringRequest request = new StringRequest(Request.Method.GET,
					url.toString(), new StoresAddressResponseListener(this),
					new StoresErrorListener(this));
			addRequest(request);
		}
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_hot_pot_stores_list);
		header = (ViewGroup) findViewById(R.id.header);
		headerLayout = (RelativeLayout) findViewById(R.id.header_rl);

		emptyView = (ViewGroup) findViewById(R.id.layout_no_stores_empty_view);
		noClassificationView = (TextView) findViewById(R.id.no_classfication_tv);

		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleView.setOnClickListener(this);

		searchButton = (ImageView) findViewById(R.id.common_head_title_style_1_right_iv);
		searchButton.setImageDrawable(getResources().getDrawable(
				R.drawable.ico_sreach_2x));
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(this);

		addressLayout = (RelativeLayout) this
				.findViewById(R.id.activity_storeslist_address_rl);
		addressChangeButton = (ImageView) this
				.findViewById(R.id.activity_storeslist_address_change_iv);
		addressChangeButton.setOnClickListener(this);
		addressText = (TextView) this
				.findViewById(R.id.activity_storeslist_address_tv);

		sortGridView = (GridView) findViewById(R.id.activity_storeslist_sorttype_gridview);

		storesListView = (PullToRefreshPinnedSectionListView) findViewById(R.id.storesListview);
		// The list starts hidden. Mode.BOTH allows pull-down refresh and pull-up load more, with
		// labels set through the header (true, false) and footer (false, true) proxies.
		storesListView.setVisibility(View.INVISIBLE);
		storesListView.setOnScrollListener(new StoresScrollListener(this));

		sortGridView.setOnItemClickListener(new StoresItemClickListener(this));

		storesListView.setMode(Mode.BOTH);
		storesListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉以刷新");
		storesListView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"刷新中");
		storesListView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				"释放以刷新");

		storesListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉以加载");
		storesListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"加载中");
		storesListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				"释放以加载");
		storesListView.setOnRefreshListener(new StoresRefreshListener(this));

	}

	protected void setEmptyView(View newEmptyView) {
		storesListView.setEmptyView(newEmptyView);
	}

	@Override
	public void onStoreClick(Stores store) {
		// A null store is ignored. Type 20 opens the hot-pot detail under the key "Store" with a
		// title. Every other type opens TakeoutDishActivity under the lowercase key "store" and
		// also passes ThemeActivityInfo, so each receiver reads its own key.
		if (store != null) {
			if (store.getStoreTypeV2() == 20) {
				Bundle data = new Bundle();
				data.putSerializable("Store", store);
				data.putSerializable("Voucher", voucher);
				data.putString("title", this.getResources().getString(R.string.hot_pot_dish_title));
				openActivity(
						HotPotDishStoreDetailActivity.class,
						data);
			} else {
				Bundle data = new Bundle();
				data.putSerializable("store", store);
				data.putSerializable("Voucher", voucher);
				data.putSerializable("ThemeActivityInfo", themeActivityInfo);
				openActivity(TakeoutDishActivity.class, data);
			}
		}
	}

	@Override
	public void initData() {

		storesAdapter = new StoresListAdaper(this.getBaseContext(), stores,
				sectionItems);
		storesAdapter.setStoreClickListener(this);
		storesListView.setAdapter(storesAdapter);

		sortAdapter = new StoresSortGridviewAdapter(this.getBaseContext(),
				filterLabels);
		sortGridView.setAdapter(sortAdapter);
		// The sort grid starts hidden; setSortVisibility shows or hides it together with
		// headerLayout.
		sortGridView.setVisibility(View.GONE);

		// Extras must be read before loadDefaultAddress, because loadStores sends searchKeyword
		// and voucher. Without extras the keyword stays empty and voucher stays null.
		Bundle data = getIntent().getExtras();
		if (data != null) {
			searchKeyword = data.getString("StoreName", "");
			voucher = (Voucher) data.getSerializable("Voucher");
			themeActivityInfo = (CommitAppointmentRep) data
					.getSerializable("ThemeActivityInfo");
		}
		loadDefaultAddress();
	}

	protected void setSortVisibility(int visibility) {
		this.sortGridView.setVisibility(visibility);
		headerLayout.setVisibility(visibility);

	}

	protected void showNoAddressDialog() {
		// The dialog is not cancelable, so the user must choose. The left button goes through
		// FinishOnClickListener and the right one opens the address manager.
		CommonDialogBuilder button = new CommonDialogBuilder(
				TakeoutStoresListActivity.this);
		button.setTitle("温馨提示")
				.setMessage("您还没有用餐地址!")
				.setLeftButton("取消", new FinishOnClickListener(this))
				.setRightButton(
						"添加用餐地址",
						new OpenAddressManagerClickListener(
								TakeoutStoresListActivity.this))
				.setCancelable(false).create().show();
	}

	/**
	 * Labels are handled in order, so a chosen minimum-price sort overrides a per-capita sort.
	 * When both sort labels are at "不限", the default order (sortField 3, sortType 0) is asked for.
	 */
	protected void loadWithFilters() {
		// The sort codes reset on each call, so a label returned to 不限 drops its sort. storeType
		// is not reset, so a style label matching none of the substrings keeps the previous code.
		// Example: {川派, 人均从高到低, 起送价不限} gives storeType 1, categoryChanged true, sortField 2,
		// sortType 1. {全部派系, 人均从低到高, 起送价从高到低} gives storeType 0, sortField 1, sortType 1.
		sortField = 3;
		sortType = 0;
		for (int i = 0; i < filterLabels.length; i++) {
			switch (i) {
			case 0:
				categoryChanged = true;
				if (this.filterLabels[i].contains("全部")) {
					storeType = 0;
					categoryChanged = false;
				} else if (this.filterLabels[i].contains("川"))
					storeType = 1;
				else if (this.filterLabels[i].contains("重庆"))
					storeType = 2;
				else if (this.filterLabels[i].contains("新"))
					storeType = 3;
				break;
			case 1:
				// Because the exact 不限 label is excluded by equals, only 从低 or 从高 decide the
				// direction here. The third label uses the same pattern.
				if (!this.filterLabels[i].equals("人均不限")) {
					sortField = 2;
					if (this.filterLabels[i].contains("不限"))
						sortType = 0;
					else if (this.filterLabels[i].contains("从低"))
						sortType = 0;
					else if (this.filterLabels[i].contains("从高"))
						sortType = 1;
				}
				break;
			case 2:
				if (!this.filterLabels[i].equals("起送价不限")) {
					sortField = 1;
					if (this.filterLabels[i].contains("不限"))
						sortType = 0;
					else if (this.filterLabels[i].contains("从低"))
						sortType = 0;
					else if (this.filterLabels[i].contains("从高"))
						sortType = 1;
				}
				break;
			default:
				break;
			}
		}
		this.loadStoreList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK from address selection finishes this screen, since the
		// list cannot load without an address. On OK, data must carry ADDRESSBOOK.
		switch (requestCode) {
		case 0: // 用餐地址管理返回
			switch (resultCode) {
			case Activity.RESULT_OK:
				AddressBook addressBook = (AddressBook) data.getExtras()
						.getSerializable("ADDRESSBOOK");
				addressText.setText(addressBook.getAddr());
				this.loadStoreList();
				break;
			default:
				finish();
				break;
			}
			break;
		// An OK result reloads the default address and then the list; any other result finishes
		// this screen.
		case 999:
			switch (resultCode) {
			case Activity.RESULT_OK:
				this.loadDefaultAddress();
				break;
			default:
				finish();
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Bundle data;
		switch (v.getId()) {
		// Back simply finishes this activity without checking the stack.
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		// Search opens a separate screen and passes on the theme info.
		case R.id.common_head_title_style_1_right_iv:
			data = new Bundle();
			data.putSerializable("ThemeActivityInfo", themeActivityInfo);
			openActivity(StoreSearchActivity.class, data);
			break;
		// Only a logged-in user can change the address. Request code 0 returns through
		// onActivityResult, where a non-OK result closes this screen.
		case R.id.common_head_title_style_1_title_tv:
			if (AppPrefs.isLoggedIn(this)) {
				openActivityForResult(
						AddressManagerActivity.class,
						null,
						0);
			}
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
	protected void onResume() {
		super.onResume();
		// The title shows the current address whenever one is known and is refreshed on each
		// resume.
		if (MyApplication.getInstance().getAddressBook() != null)
			titleView.setText(MyApplication.getInstance().getAddressBook()
					.getAddr());
		if (AppPrefs.isLoggedIn(this)) {
			Drawable drawable = getResources().getDrawable(
					R.drawable.arrow_2x);
			// setCompoundDrawables draws with the drawable's own bounds, so they are set first.
			// The arrow appears only for a logged-in user, matching the title tap that opens the
			// address manager.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			titleView.setCompoundDrawables(null, null, drawable, null);
		}
	}
}
