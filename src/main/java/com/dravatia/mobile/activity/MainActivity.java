/*
 * Runs the main screen: a ResideMenu side menu whose four items switch between the home, user
 * center, feedback and settings fragments. Menu clicks go through onClick to showFragment.
 * showFragment hides every created fragment in one transaction, then shows the chosen one or
 * creates it and adds it under its tag. The menu header follows login state from AppPrefs and the
 * MyApplication user, and is rebuilt on resume, after login result 999 and in retry. initData sets
 * up LocationService2, push and a city-change receiver, and initViews registers a location
 * receiver; onDestroy unregisters both.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.fragment.FeedBackFragment;
import com.dravatia.mobile.fragment.HomeFragment;
import com.dravatia.mobile.fragment.Retryable;
import com.dravatia.mobile.fragment.SettingFragment;
import com.dravatia.mobile.fragment.UserCenterFragment;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.service.LocationService2;
import com.dravatia.mobile.util.ActivityStack;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

import java.util.Map;

public class MainActivity extends BaseActivity implements OnClickListener, Retryable{

	UserCenterFragment userCenterFragment;

	CommonDialogBuilder warningDialog;

	private LoadLocationReceiver loadLocationReceiver;

	HomeFragment homeFragment;
	private FeedBackFragment feedBackFragment;
	private SettingFragment settingFragment;

	private static final int REQUEST_CODE_MENU = 1;

	/**
	 * Passed to sessionService.requestLocation: onCreate uses STATE_ON, while retry and onResume
	 * use STATE_OFF.
	 */
	private static final int STATE_OFF = 0;
	private static final int STATE_ON = 1;

	private String city;
	private String token;

	public static final String ACTION_REFRESH_CITY = "com.dravatia.mobile.activity.RefreshCityInfoReceiver";
	public static final String ACTION_LOAD_CURRENT_PLACE = "com.dravatia.mobile.activity.LoadCurrentPlaceBroadCast";

	private CityChangeReceiver refreshCityReceiver;
	LocationService2 sessionService;

	private String address;

	protected static final double SEARCH_RADIUS = 500.0;

	ResideMenu resideMenu;
	MainActivity activity2;
	private Bundle savedInstanceState;
	private ResideMenuItem homeMenuItem;
	private ResideMenuItem centerMenuItem;
	private ResideMenuItem feedBackMenuItem;
	private ResideMenuItem settingMenuItem;

	/**
	 * Parallel arrays: setupResideMenu builds item i from menuTitles[i] and menuIcons[i], so both
	 * need the same length and order as menuItems.
	 */
	private String[] menuTitles = new String[] { "首页", "个人中心", "意见反馈", "设置" };
	private int[] menuIcons = new int[] { R.drawable.home_ico_2x, R.drawable.center_ico_2x, R.drawable.yijian_ico_2x,
			R.drawable.setting_ico_2x };
	/**
	 * Holds four nulls at construction because the item fields are still unset; setupResideMenu
	 * fills each slot, and onClick maps a tapped view to its fragment by index 0 to 3.
	 */
	private ResideMenuItem[] menuItems = new ResideMenuItem[] { homeMenuItem, centerMenuItem, feedBackMenuItem,
			settingMenuItem };

	/**
	 * 需要启动activity回调结果（startActivityForResult）的方法<br>
	 * 启动方式：startActivityForResult(Intent, requestCode)
	 * 
	 * @param requestCode
	 *            请求码
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 点击登录模块
		case 999:
			// Only RESULT_OK reacts: the header is rebuilt so the user's name and avatar appear,
			// then the user center is shown.
			switch (resultCode) {
			case Activity.RESULT_OK:
				updateMenuHeader();
				showFragment(userCenterFragment, "UserCenterFragment");
				resideMenu.e();
				break;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity with the items built in setupResideMenu; index 1 opens
		// the user center only when checkLogin(null) returns true.
		if (v == menuItems[0]) {
			showFragment(homeFragment, "HomeFragment");
		} else if (v == menuItems[1]) {
			if (checkLogin(null)) {
				showFragment(userCenterFragment, "UserCenterFragment");
			}
		} else if (v == menuItems[2]) {
			showFragment(feedBackFragment, "FeedBackFragment");
		} else if (v == menuItems[3]) {
			showFragment(settingFragment, "SettingFragment");
		}
		resideMenu.e();
	}

	/**
	 * Takes the matching fragment field, which may be null, and one of the four tag names. When
	 * the field is null the tag picks which field gets a new fragment, so a later call finds it
	 * and only shows it. Example: the first showFragment(homeFragment, "HomeFragment") creates and
	 * adds HomeFragment, and later calls just show it.
	 */
	void showFragment(Fragment f, String tag) {
		// Once settings exists, its logout button is refreshed on every switch so it follows login
		// changes.
		if (null != settingFragment) {
			settingFragment.updateLogoutButton();

		}

		resideMenu.g();
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// 隐藏掉其它fragment(同一时间只允许有一个fragment显示)
		hideFragments(ft);
		// 显示需要显示的fragment
		if (null != f) {
			ft.show(f);
		} else {

			if (tag.equals("HomeFragment")) {
				homeFragment = new HomeFragment();
				f = homeFragment;
			}
			if (tag.equals("UserCenterFragment")) {
				userCenterFragment = new UserCenterFragment();
				f = userCenterFragment;
			}
			if (tag.equals("FeedBackFragment")) {
				feedBackFragment = new FeedBackFragment();
				f = feedBackFragment;
			}
			if (tag.equals("SettingFragment")) {
				settingFragment = new SettingFragment();
				settingFragment.updateLogoutButton();
				f = settingFragment;
			}

			// Added into R.id.main_fragment under the tag.
			ft.add(R.id.main_fragment, f, tag);
		}
		ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commit();
	}

	/**
	 * Hides every fragment created so far, the target included; the show or add queued after this
	 * in the same transaction leaves only the target visible on commit.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (null != homeFragment) {
			ft.hide(homeFragment);
		}
		if (null != userCenterFragment) {
			ft.hide(userCenterFragment);
		}
		if (null != feedBackFragment) {
			ft.hide(feedBackFragment);
		}

		if (null != settingFragment) {
			ft.hide(settingFragment);
		}
	}

	/**
	 * The URL is the fixed host, the path from UrlJni and a signed query built with no parameters.
	 * MainCityListener receives cityName for the response and MainErrorListener handles failures.
	 */
	final void loadCityList(final String cityName) {

		String url = "http://appv2.takeout.example" + UrlJni.getCityListUrl()
				+ CommonUtils.buildSignedQuery((Map) null);
		addRequest(new StringRequest(Method.GET, url, new MainCityListener(this, cityName), new MainErrorListener(
				this)));

	}

	/**
	 * Kept in a field so onDestroy can unregister it.
	 */
	private void registerLocationReceiver() {
		loadLocationReceiver = new LoadLocationReceiver(this);

		IntentFilter filter = new IntentFilter();

		filter.addAction(ACTION_LOAD_CURRENT_PLACE);

		registerReceiver(loadLocationReceiver, filter);

	}

	/**
	 * Time in ms of the back press that showed the exit hint; starting at 0 means the first press
	 * always shows it.
	 */
	private long lastBackPressTime = 0;

	private Handler handler = new LocationResultHandler(this);

	/**
	 * Uses activity2, so initViews must assign it first. Builds one item per title and icon into
	 * menuItems with this activity as click listener, then fills the header.
	 */
	private void setupResideMenu() {

		resideMenu = new ResideMenu(activity2);
		resideMenu.setRightMenuClose(true);
		resideMenu.setShadowVisible(false);
		resideMenu.setBackground(R.drawable.bg_2x);
		resideMenu.setAnimationDuration(250);
		resideMenu.a(activity2);
		resideMenu.setScaleValue(0.615f);
		// create menu items;
		for (int i = 0; i < menuItems.length; i++) {
			menuItems[i] = new ResideMenuItem(activity2, menuIcons[i], menuTitles[i]);
			menuItems[i].setOnClickListener(activity2);
		}
		resideMenu.a(menuItems, 0);
		updateMenuHeader();

	}

	/**
	 * Logged in with a user loaded: shows the name and the avatar (base URL plus image path).
	 * Logged-in flag but no user: clears the flag and sets the fallback listener without touching
	 * name or avatar. Logged out: shows the default avatar and a login label. The city label is
	 * set in every case.
	 */
	private void updateMenuHeader() {
		if (AppPrefs.isLoggedIn(getApplicationContext())) {
			if (MyApplication.getInstance().getUser() != null) {
				resideMenu.setUserName(MyApplication.getInstance().getUser().getUserName());
				ImageLoader.getInstance().displayImage(
						MyApplication.getInstance().getBaseUrl() + MyApplication.getInstance().getUser().getImgURL(),
						resideMenu.b());

				resideMenu.setUserImageClickListener(new MenuUserCenterListener(this));
			} else {
				AppPrefs.setLoggedIn(getApplicationContext(), false);

				resideMenu.setUserImageClickListener(new MenuUserCenterFallbackListener(this));
			}

		} else {
			resideMenu.b().setImageDrawable(getResources().getDrawable(R.drawable.userheader_default_2x));
			resideMenu.setUserImageClickListener(new MenuLoginCheckListener(this));
			resideMenu.setUserName("点击登录");

		}

		resideMenu.setCity(MyApplication.getInstance().getCityInfo().getCityName(),
				getResources().getColor(R.color.city_text_color));
		resideMenu.setChangeCityListener(new MenuCityOrLoginListener(this));
	}

	/**
	 * Replaces the application's address book with a fixed entry at latitude 30.67, longitude
	 * 104.06.
	 */
	final void setDefaultAddress() {
		AddressBook addr = new AddressBook();
		addr.setAddr("成都");
		addr.setLat(30.67);
		addr.setLng(104.06);
		MyApplication.getInstance().setAddressBook(addr);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_main);
		// Must precede setupResideMenu, which builds the menu and its items with activity2.
		activity2 = this;

		setupResideMenu();

		// A null saved state means a fresh start, so home is added; on recreation it is skipped so
		// no second copy is added.
		if (savedInstanceState == null) {
			// 显示首页fragment
			showFragment(homeFragment, "HomeFragment");
		}

		registerLocationReceiver();
	}

	/**
	 * Builds and shows the dialog only while warningDialog is null, so repeated calls don't stack
	 * dialogs. It can't be cancelled, so the user must press a button, and confirm hands location
	 * to SetDefaultAddressListener.
	 */
	protected void showLocationDialog(String address2, final BDLocation location) {
		if (warningDialog == null) {

			warningDialog = new CommonDialogBuilder(this);

			warningDialog.setTitle("温馨提示").setMessage(address2).setLeftButton("取消", new DismissDialogListener(this)).setRightButton("确定", new SetDefaultAddressListener(this, location)).setCancelable(false).create().show();
		}

	}

	@Override
	public void initData() {
		// Created here, so the requestLocation calls in retry and onResume rely on initData having
		// run.
		sessionService = new LocationService2(handler);
		// 初始化个推推送
		PushManager.getInstance().initialize(this.getApplicationContext());
		if (AppPrefs.isPushEnabled(getBaseContext())) {
			PushManager.getInstance().turnOnPush(getApplicationContext());
		} else {
			PushManager.getInstance().turnOffPush(getApplicationContext());
		}

		// The first-use flag is cleared right after the request is queued, whatever its outcome,
		// so server time is asked only once.
		if (AppPrefs.isFirstInUse(getApplicationContext())) {
			requestServerTime();
			AppPrefs.setFirstInUse(getApplicationContext(), false);

		}
		// 注册城市信息变化广播
		refreshCityReceiver = new CityChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_REFRESH_CITY);
		registerReceiver(refreshCityReceiver, filter);

	}

	public ResideMenu getResideMenu() {
		return resideMenu;
	}

	/**
	 * Every touch goes to the ResideMenu and its result is returned; super.dispatchTouchEvent is
	 * not called here.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return resideMenu.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Kept for initViews, which checks it to decide whether home must be added.
		this.savedInstanceState = savedInstanceState;

		super.onCreate(savedInstanceState);
		AddressBook addressBook = MyApplication.getInstance().getAddressBook();
		// Location and the city list for the current city are requested only with a logged-in user
		// and a known address book.
		if (AppPrefs.isLoggedIn(this) && (addressBook != null)) {
			sessionService.requestLocation(STATE_ON);

			String cityName = MyApplication.getInstance().getCityInfo().getCityName();
			loadCityList(cityName);

		}

	}

	public void requestServerTime() {

		StringBuilder url = new StringBuilder();
		url.append("http://appv2.takeout.example").append(UrlJni.getServerTimeUrl());
		addRequest(new StringRequest(Method.GET, url.toString(), new MainServiceTimeListener(this),
				new MainServiceTimeErrorListener(this)));

	}

	@Override
	protected void onDestroy() {
		// Each receiver is unregistered only if it was created.
		if (loadLocationReceiver != null) {
			this.unregisterReceiver(loadLocationReceiver);
		}
		if (refreshCityReceiver != null) {
			this.unregisterReceiver(refreshCityReceiver);
		}

		super.onDestroy();
	}

	@Override
	public void retry() {
		showLoading("正在退出");
		sessionService.requestLocation(STATE_OFF);
		Toast.makeText(MainActivity.this, "退出了登录", Toast.LENGTH_SHORT).show();
		updateMenuHeader();
		showFragment(homeFragment, "HomeFragment");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!resideMenu.f()) {
				resideMenu.b(0);
			} else {
				// Two presses within 2000 ms exit. Example: a press at 10000 after
				// lastBackPressTime 0 shows the hint and stores 10000; a press at 11500 differs by
				// 1500 and calls exitApp.
				long pressTime = System.currentTimeMillis();

				if ((pressTime - lastBackPressTime) > 2000) {// 大于2秒
					Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
					lastBackPressTime = pressTime;
				} else {
					ActivityStack.getInstance().exitApp(this.getApplicationContext());
				}
			}
		}
		// Always false and super.onKeyDown is never called, so the default key handling doesn't
		// run.
		return false;

	}

	@Override
	protected void onResume() {
		// With no login and no address book yet, location is requested with STATE_OFF behind a
		// loading view.
		if (!AppPrefs.isLoggedIn(this) && (MyApplication.getInstance().getAddressBook() == null)) {
			sessionService.requestLocation(STATE_OFF);
			showLoading("定位中");
		}
		// Rebuilt on every resume so login or city changes made on other screens show in the menu.
		updateMenuHeader();
		super.onResume();
	}

}
