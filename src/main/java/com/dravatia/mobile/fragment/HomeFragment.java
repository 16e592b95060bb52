/*
 * Builds the home screen. It inflates the layout, wires the header, the function grid and the list
 * click handlers, and requests index data from the server. On activity creation it loads home data
 * directly if a server time offset is already known, and otherwise it requests server time first.
 * loadHomeData then uses one of three sources: the cached address book, a server request for the
 * default address, or a start of LocationService. LocationBroadcastReciver later writes location
 * results into this fragment's package-private fields and calls loadIndexData. Listener classes in
 * this package get a reference to this fragment, which is how they reach shared state such as
 * banners, selectedPackage, longitude and latitude.
 */
package com.dravatia.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.CityChooseActivity;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.adapter.FragmentHomeActivitiesListViewAdapter;
import com.dravatia.mobile.adapter.FragmentHomeFunctionGridViewAdapter;
import com.dravatia.mobile.adapter.FragmentHomePackageActivitiesListViewAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.fastscroll.ImageSwitcherAdapter;
import com.dravatia.mobile.fastscroll.OnBannerItemClickListener;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.Activities;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.Banners;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.model.DishPackages;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.service.LocationService;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.view.NoScrollGridView;
import com.dravatia.mobile.view.NoScrollListView;
import com.dravatia.mobile.view.ObservableScrollView;
import com.dravatia.mobile.view.OnBannerClickListener;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.view.RollPicViewPager;
import com.dravatia.mobile.volley.StringParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.special.ResideMenu.ResideMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both banner click interfaces. onBannerClick looks up a Banners entry by position in
 * banners, while onBannerItemClick receives the item directly. Only the position variant adds the
 * "boolean" extra when it opens a web page.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
		OnBannerItemClickListener, OnBannerClickListener {

	private FrameLayout bannerContainer;
	private LinearLayout dotsLayout;

	private NoScrollGridView functionGridView;
	NoScrollListView activityListView, packageListView;
	RollPicViewPager rollPicPager;
	/**
	 * Paired with functionNames by index, so both arrays must keep the same length and order for
	 * the grid adapter.
	 */
	private int[] functionIcons = { R.drawable.waimai_2x,
			R.drawable.huoguocai_2x, R.drawable.yue_2x, R.drawable.fanwei1_2x

	};
	/**
	 * Index 1 is overwritten by updateCityNames, so this array is mutable state that is shared
	 * with the grid adapter.
	 */
	private String[] functionNames = new String[] { "外卖", "独食侠", "约火锅", "配送范围" };

	/**
	 * These lists are package-private, so other classes in this package can reach them.
	 * bannerAdapter is constructed over this same banners list instance.
	 */
	List<Banners> banners = new ArrayList<Banners>();
	List<Activities> activities = new ArrayList<Activities>();
	List<DishPackages> dishPackages = new ArrayList<DishPackages>();

	ImageSwitcherAdapter bannerAdapter;
	FragmentHomeFunctionGridViewAdapter functionAdapter;
	FragmentHomeActivitiesListViewAdapter activityAdapter;
	FragmentHomePackageActivitiesListViewAdapter packageAdapter;

	private ImageView menuButton;
	private TextView addressTv;
	private TextView cityTv;
	/**
	 * 选择用餐时间对应的dish
	 */
	DishPackages selectedPackage;
	private ResideMenu resideMenu;
	private View rootView;
	TextView cityTitleTv;
	private View.OnClickListener functionClickListener = new HomeClickListener(this);
	private int pendingRequest;

	/**
	 * 配送范围图
	 */
	Dialog deliveryRangeDialog;

	/**
	 * Created once by registerLocationReceiver. The null check there stops a second receiver from
	 * being registered when onCreateView runs again.
	 */
	private LocationBroadcastReciver locationReceiver;
	/**
	 * Stored as strings and written by LocationBroadcastReciver. They stay null until a location
	 * broadcast arrives, and banner type 3 passes them to searchStores.
	 */
	String longitude;
	String latitude;

	/**
	 * onActivityResult tells results apart by these codes. The address manager is also opened with
	 * REQUEST_CITY_CHOOSE, so an OK result from it triggers onCityChanged as well.
	 */
	private static final int REQUEST_CITY_CHOOSE = 0;
	private static final int REQUEST_TRANSMIT_TIME = 1;
	MainActivity mainActivity;

	ObservableScrollView scrollView;
	TextView userAddrTv;

	public HomeFragment() {

	}

	/**
	 * Must run after initViews, because functionGridView is only looked up there. bannerAdapter is
	 * created here but not attached to any view.
	 */
	private void initAdapters() {
		this.functionAdapter = new FragmentHomeFunctionGridViewAdapter(
				getActivity(), this.functionNames, this.functionIcons);
		functionGridView.setAdapter(functionAdapter);
		this.bannerAdapter = new ImageSwitcherAdapter(getActivity(), banners);
		registerLocationReceiver();

	}

	/**
	 * 初始化view
	 */
	private void initViews() {
		// The host must be a MainActivity, since the reside menu is taken from it.
		this.mainActivity = (MainActivity) getActivity();
		this.resideMenu = this.mainActivity.getResideMenu();
		WindowManager windowManager = this.mainActivity.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		scrollView = (com.dravatia.mobile.view.ObservableScrollView) rootView
				.findViewById(R.id.fragment_home_scrollview);
		scrollView.setScrollViewListener(new ObservableScrollListener(this));

		userAddrTv = (TextView) rootView.findViewById(R.id.user_addr_tv);
		// Hidden at first. loadHomeData, onCityChanged and the location receiver still set its
		// text.
		userAddrTv.setVisibility(View.GONE);

		menuButton = (ImageView) rootView
				.findViewById(R.id.common_fragment_header_menubutton_iv);
		menuButton.setOnClickListener(this);
		addressTv = (TextView) rootView
				.findViewById(R.id.common_fragment_header_address_tv);
		addressTv.setOnClickListener(this);
		cityTv = (TextView) rootView
				.findViewById(R.id.common_fragment_header_right_tv);
		cityTv.setOnClickListener(this);

		bannerContainer = (FrameLayout) rootView
				.findViewById(R.id.main_framelayout);
		dotsLayout = (LinearLayout) rootView.findViewById(R.id.lunbo);
		resideMenu.a(bannerContainer);

		// All three fixed function tiles share the single HomeClickListener instance that was
		// created when the field was initialized.
		rootView.findViewById(R.id.waimai).setOnClickListener(
				this.functionClickListener);
		rootView.findViewById(R.id.maocai).setOnClickListener(
				this.functionClickListener);
		rootView.findViewById(R.id.range).setOnClickListener(
				this.functionClickListener);

		cityTitleTv = ((TextView) rootView.findViewById(R.id.one_maocai));
		functionGridView = ((NoScrollGridView) rootView
				.findViewById(R.id.fragment_home_function_gridview));
		activityListView = ((NoScrollListView) rootView
				.findViewById(R.id.fragment_home_activity_listview));
		packageListView = ((NoScrollListView) rootView
				.findViewById(R.id.fragment_home_package_activity_listview));
		functionGridView.setOnItemClickListener(new HomeItemClickListener(this));
		activityListView.setOnItemClickListener(new ActivityItemClickListener(
				this));
		packageListView
				.setOnItemClickListener(new DishPackageClickListener(this));
		// Keeps the nested lists from grabbing focus from the enclosing scroll view.
		packageListView.setFocusable(false);
		activityListView.setFocusable(false);

		scrollView.smoothScrollTo(0, 20);

	}

	/**
	 * Rebuilds the banner area from banners, with one 10x10 px dot per banner, 5 px side margins
	 * and the first dot marked as focused. For example, three banners give the dots focus, normal,
	 * normal. Each call creates a new RollPicViewPager with the dot views and banners, starts
	 * auto-roll, and adds the pager and then the dots layout, so the dots sit on top of the pager.
	 */
	final void initBanners() {
		List<View> views = new ArrayList<View>();
		dotsLayout.removeAllViews();
		bannerContainer.removeAllViews();

		for (int i = 0; i < banners.size(); i++) {
			View view = new View(getActivity());
			if (i == 0) {
				view.setBackgroundResource(R.drawable.dot_focus);

			} else {
				view.setBackgroundResource(R.drawable.dot_normal);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					10, 10);

			layoutParams.setMargins(5, 0, 5, 0);
			views.add(view);
			dotsLayout.addView(view, layoutParams);
		}
		rollPicPager = new RollPicViewPager(getActivity(), views);
		rollPicPager.setBanners(banners);
		rollPicPager.startAutoRoll();
		// Cleared again just before adding, so the container holds only the pager, the dots and,
		// when there are no banners, the fallback image.
		bannerContainer.removeAllViews();
		bannerContainer.addView(rollPicPager);
		bannerContainer.addView(dotsLayout);
		// With no banners, a static placeholder image is added last, so it sits above the empty
		// pager.
		if (banners.size() == 0 || banners == null) {
			ImageView banner = new ImageView(getActivity());
			banner.setImageResource(R.drawable.banner);
			bannerContainer.addView(banner);
		}
	}

	/**
	 * Sends a GET to the base URL plus the index path plus a signed query. Only CityCode, Lng and
	 * Lat go into that query. The response goes to HomeInfoResponseListener and any error to
	 * HomeInfoErrorListener.
	 */
	final void loadIndexData(String cityCode, String lng, String lat,
			String address) {

		StringParams params = new StringParams().addParam("CityCode", cityCode)
				.addParam("Lng", lng).addParam("Lat", lat);
		addToRequestQueue(new StringRequest(Method.GET,
				new StringBuilder(MyApplication.getInstance().getBaseUrl())
						.append(UrlJni.getIndexUrl())
						.append(CommonUtils.buildSignedQuery(params))
						.toString(), new HomeInfoResponseListener(this),
				new HomeInfoErrorListener(this)));
	}

	/**
	 * 获取默认地址
	 */
	private void loadDefaultAddress() {
		// With a cached address book, the cached city and coordinates are used directly. Otherwise
		// the server is asked, by user name, for the default address (IsDefault true, first page,
		// up to 10). That path needs getUser() to be non-null, which loadHomeData checks before
		// calling here.
		if (MyApplication.getInstance().getAddressBook() != null) {
			CityInfo cityInfo = MyApplication.getInstance().getCityInfo();

			applyCity(cityInfo);
			loadIndexData(cityInfo.getCityCode(), MyApplication.getInstance()
					.getAddressBook().getLng()
					+ "", MyApplication.getInstance().getAddressBook().getLat()
					+ "", MyApplication.getInstance().getAddressBook()
					.getAddr());
		} else {
			StringParams addressParams = new StringParams()
					.addParam("UserName",
							MyApplication.getInstance().getUser().getUserName())
					.addParam("IsDefault", "true").addParam("PageIndex", "0")
					.addParam("PageSize", "10");
			addToRequestQueue(new StringRequest(Method.GET,
					new StringBuilder(MyApplication.getInstance().getBaseUrl())
							.append(UrlJni.getUserDefaulstAddressUrl())
							.append(CommonUtils.buildSignedQuery(addressParams))
							.toString(), new HomeLocationResponseListener(
							this), new HomeLocationErrorListener(this)));
		}

	}

	/**
	 * Listens for the same action string that LocationBroadcastReciver.onReceive checks.
	 */
	private void registerLocationReceiver() {
		if (this.locationReceiver != null) {
			return;
		}
		this.locationReceiver = new LocationBroadcastReciver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dravatia.mobile.location");
		getActivity().registerReceiver(this.locationReceiver, filter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A non-zero offset means server time is already known. Otherwise only the server time
		// request is sent from here.
		if (MyApplication.getInstance().getServerTimeOffset() != 0l) {
			loadHomeData();
		} else {
			requestServerTime();
		}
	}

	/**
	 * Shows a loading message, then loads the city's delivery map into a new ImageView and wraps
	 * the view in a PopupDialog stored in deliveryRangeDialog. The second setOnClickListener call
	 * replaces the first, so a tap on the image goes to HomeDialogDismissClickListener.
	 */
	final void showDeliveryRangeMap() {
		ImageView rangeImage = new ImageView(getActivity());

		showLoading("加载配送范围图中");
		ImageLoader.getInstance().displayImage(
				"http://appv2.takeout.example"
						+ MyApplication.getInstance().getCityInfo()
								.getTransmitMapUrl(), rangeImage,
				new HomeImageLoadingListener(this, rangeImage));
		rangeImage.setOnClickListener(new HomeDialogCancelClickListener(this));
		deliveryRangeDialog = new PopupDialog(getActivity(),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				rangeImage, R.style.dialog_appointment_help);
		rangeImage.setOnClickListener(new HomeDialogDismissClickListener(this));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_TRANSMIT_TIME returns the chosen time in the TransmitTime extra, which is
		// forwarded with selectedPackage to the dish screen. Non-OK result codes are ignored for
		// both requests.
		switch (requestCode) {
		case REQUEST_CITY_CHOOSE:
			switch (resultCode) {
			case Activity.RESULT_OK:
				// The chosen city is read from the application singleton, not from the result
				// intent.
				onCityChanged(MyApplication.getInstance().getCityInfo());
				break;

			default:
				break;
			}
			break;

		case REQUEST_TRANSMIT_TIME:
			switch (resultCode) {
			case Activity.RESULT_OK:
				String time = data.getStringExtra("TransmitTime");
				Bundle bundle = new Bundle();
				bundle.putString("TransmitTime", time);
				openDishDetail(selectedPackage, bundle);
				break;

			default:
				break;
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		// Tapping the address does nothing for a logged-out user. Tapping the city sends a
		// logged-out user to the login screen instead.
		switch (v.getId()) {
		case R.id.common_fragment_header_menubutton_iv:
			this.resideMenu.b(0);
			break;
		case R.id.common_fragment_header_address_tv:
			if (AppPrefs.isLoggedIn(getActivity())) {
				openActivityForResult(AddressManagerActivity.class, null,
						REQUEST_CITY_CHOOSE);
			}
			break;
		case R.id.common_fragment_header_right_tv:
			if (AppPrefs.isLoggedIn(getActivity())) {
				openActivity(CityChooseActivity.class, null);
			} else {
				openActivity(LoginActivity.class, null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Needs a non-null address book, because its address and coordinates are read directly. The
	 * index request made here passes an empty address.
	 */
	public void onCityChanged(CityInfo cityInfo) {

		updateCityTitle(cityInfo.getCityName());
		AddressBook addr = MyApplication.getInstance().getAddressBook();
		userAddrTv.setText(addr.getAddr());
		loadIndexData(cityInfo.getCityCode(), addr.getLng() + "",
				addr.getLat() + "", "");
		refreshCityName();
		refreshAddress();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, container, false);

		initViews();
		initAdapters();

		return rootView;
	}

	@Override
	public void onDestroy() {
		getActivity().unregisterReceiver(this.locationReceiver);
		super.onDestroy();
	}

	/**
	 * The picker's result comes back in onActivityResult under REQUEST_TRANSMIT_TIME.
	 */
	protected void openDatePicker(Stores stores, String longitude,
			String latitude) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Stores", stores);
		bundle.putString("lng", longitude);
		bundle.putString("lat", latitude);
		openActivityForResult(PopupWindowDatePickerActivity.class, bundle,
				REQUEST_TRANSMIT_TIME);
	}

	/**
	 * Creates a bundle when given null. The store info and dish id overwrite any entries the
	 * caller put under the same keys.
	 */
	protected void openDishDetail(DishPackages dishPackages, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putSerializable("store", dishPackages.getStoresInfo());
		bundle.putSerializable("DishId", dishPackages.getDishId());
		openActivity(TakeoutDishActivity.class, bundle);
	}

	@Override
	public void onBannerClick(int position) {
		// HrefType 1 opens the store list filtered by the name in PhotoHref. HrefType 2 opens
		// PhotoHref in the web view. HrefType 3 searches stores by that name at the last received
		// coordinates. Any other type is ignored.
		switch (banners.get(position).getHrefType()) {
		// 1 内链:店铺名称
		case 1:
			Bundle storeBundle = new Bundle();
			storeBundle.putString("StoreName", banners.get(position)
					.getPhotoHref());
			openActivity(TakeoutStoresListActivity.class, storeBundle);
			break;

		// 2 外链：html
		case 2:
			Bundle htmlBundle = new Bundle();
			htmlBundle.putString("WapUrl", banners.get(position).getPhotoHref());
			htmlBundle.putBoolean("boolean", true);
			openActivity(WebViewActivity.class, htmlBundle);
			break;
		case 3:
			searchStores(MyApplication.getInstance().getUser(), latitude,
					longitude, banners.get(position).getPhotoHref());
			break;
		default:
			break;
		}
	}

	private void applyCity(CityInfo cityInfo) {
		updateCityTitle(cityInfo.getCityName());
	}

	/**
	 * Sends a signed GET for the first page of 10 stores in the current city, using fixed type,
	 * sort and category values plus a StoreName filter. The response goes to
	 * HomeStoresResponseListener.
	 */
	private void searchStores(User user, String lat, String lng,
			String storesName) {
		StringParams cityNameParams = new StringParams().addParam("CityCode",
				MyApplication.getInstance().getCityInfo().getCityCode())
				.addParam("Lng", lng).addParam("Lat", lat)
				.addParam("StoreType", "0").addParam("SortFiled", "3")
				.addParam("SortType", "0").addParam("StoreCategory", "10")
				.addParam("PageIndex", "0").addParam("PageSize", "10");
		cityNameParams.addParam("StoreName", storesName);
		addToRequestQueue(new StringRequest(Method.GET,
				new StringBuilder(MyApplication.getInstance().getBaseUrl())
						.append(UrlJni.getStoreSearchUrl())
						.append(CommonUtils.buildSignedQuery(cityNameParams))
						.toString(), new HomeStoresResponseListener(this),
				new HomeStoresErrorListener(this)));
	}

	@Override
	public void onBannerItemClick(Banners item) {
		switch (item.getHrefType()) {
		// 1 内链:店铺名称
		case 1:
			Bundle storebundle = new Bundle();
			storebundle.putString("StoreName", item.getPhotoHref());
			openActivity(TakeoutStoresListActivity.class, storebundle);
			break;
		// 2 外链：html
		case 2:
			Bundle bundle = new Bundle();
			bundle.putString("WapUrl", item.getPhotoHref());
			openActivity(WebViewActivity.class, bundle);
			break;
		case 3:
			searchStores(MyApplication.getInstance().getUser(), latitude,
					longitude, item.getPhotoHref());
			break;
		default:
			break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// This page name must match the one passed to onPageStart in onResume.
		MobclickAgent.onPageEnd("HomeFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("HomeFragment");
		// Re-reads the address every time the fragment resumes, for example after the address
		// manager closes.
		refreshAddress();
	}

	/**
	 * 刷新默认配送地址
	 */
	final void refreshAddress() {
		// Shows the cached address when one exists, and only logged-in users see the trailing
		// arrow. The drawable's bounds are set from its minimum size because setCompoundDrawables
		// draws nothing for a drawable without bounds.
		if (MyApplication.getInstance().getAddressBook() != null) {
			this.addressTv.setText(MyApplication.getInstance()
					.getAddressBook().getAddr());

		}
		if (AppPrefs.isLoggedIn(getActivity())) {
			Drawable drawable = getResources().getDrawable(R.drawable.arrow_2x);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			addressTv.setCompoundDrawables(null, null, drawable, null);
		} else {
			addressTv.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * Needs non-null city info in the application. It is called from onStart and after a city
	 * change.
	 */
	public void refreshCityName() {
		this.cityTv.setText(MyApplication.getInstance().getCityInfo()
				.getCityName());
	}

	/**
	 * Any other city name leaves the title as it is.
	 */
	private void updateCityTitle(String cityName) {
		if (cityName.contains("北京")) {
			this.cityTitleTv.setText("火锅外卖二三事");
		} else if (cityName.contains("成都")) {
			this.cityTitleTv.setText("独食侠");
		}
	}

	/**
	 * Changes only functionNames[1], setting it to the same text that updateCityTitle uses for
	 * that city, and then hands the array back to the adapter. functionAdapter must already exist,
	 * so this works only after initAdapters.
	 */
	final void updateCityNames(String cityName) {
		if (cityName.contains("北京")) {
			functionNames[1] = "火锅外卖二三事";

		} else if (cityName.contains("成都")) {
			functionNames[1] = "独食侠";
		}
		functionAdapter.setNames(functionNames);
	}

	/**
	 * The left button is handled by HomeDialogEmptyClickListener and the right button by
	 * HomeDialogCancelListener.
	 */
	protected void showAddressDialog() {
		new CommonDialogBuilder(getActivity()).setTitle("温馨提示")
				.setMessage("您还没有用餐地址!")
				.setLeftButton("添加用餐地址", new HomeDialogEmptyClickListener(this))
				.setRightButton("使用当前位置", new HomeDialogCancelListener(this))
				.create().show();
	}

	public void setAddressText(String text) {
		this.addressTv.setText(text);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so the header picks up a city chosen in CityChooseActivity, which
		// is opened without a request code.
		refreshCityName();

	}

	/**
	 * 获取服务器时间
	 */
	final void requestServerTime() {
		// Uses a fixed host rather than the application base URL, and sends no signed query.
		addToRequestQueue(new StringRequest(Method.GET, "http://appv2.takeout.example"
				+ UrlJni.getServerTimeUrl(),
				new ServerTimeResponseListener(this),
				new ServerTimeErrorListener(this)));
	}

	/**
	 * 加载首页各个控件的数据
	 */
	final void loadHomeData() {
		// Takes one of three paths. A user with a cached address loads index data at once. A user
		// without one fetches the default address. With no user, LocationService is started, and
		// the data load then comes from LocationBroadcastReciver.
		if (MyApplication.getInstance().getUser() != null) {
			if (MyApplication.getInstance().getAddressBook() != null) {
				CityInfo cityInfo = MyApplication.getInstance().getCityInfo();
				loadIndexData(cityInfo.getCityCode(), MyApplication
						.getInstance().getAddressBook().getLng()
						+ "", MyApplication.getInstance().getAddressBook()
						.getLat() + "", MyApplication.getInstance()
						.getAddressBook().getAddr());
				applyCity(cityInfo);
				userAddrTv.setText(MyApplication.getInstance()
						.getAddressBook().getAddr());
			} else {
				loadDefaultAddress();
			}
		} else {
			getActivity().startService(
					new Intent(getActivity(), LocationService.class));
		}
	}

}
