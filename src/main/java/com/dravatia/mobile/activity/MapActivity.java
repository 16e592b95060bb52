/*
 * Lets the user confirm a position on a Baidu map and returns it to the caller. initViews reads
 * coordinate and address extras, then geocodes the address within the current city. A successful
 * result replaces the coordinates and setupMap places a draggable marker, an info window and a
 * zoom-15 view. On failure LocationService is started and MapLocationReceiver listens for its
 * broadcast. The confirm button returns the coordinates with RESULT_OK, the zoom buttons step one
 * level within the map's limits, and the MapView follows the activity lifecycle.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.service.LocationService;

public class MapActivity extends BaseActivity implements OnClickListener, OnGetGeoCoderResultListener {

	/**
	 * Keys for both the incoming extras and the returned result.
	 */
	public static final String EXTRA_LNG = "LNG";
	public static final String EXTRA_LAT = "LAT";

	/**
	 * 地图
	 */
	MapView mapView;
	// 返回图标
	private ImageView backButton;
	// 【主题】
	private TextView titleView;
	private TextView confirmView;

	private TextView zoomInButton;
	private TextView zoomOutButton;

	private RelativeLayout zoomLayout;
	// 百度地图接口
	BaiduMap baiduMap;
	// 覆盖物
	Marker marker;
	BitmapDescriptor markerBitmap;
	OverlayOptions markerOptions;

	// 当前地点位置
	LatLng position;

	private View infoView;

	private InfoWindow infoWindow;
	private ZoomControls zoomControls;

	/**
	 * Defaults used when the intent lacks coordinate extras; replaced by the extras, then by a
	 * successful geocode.
	 */
	double longitude = 104.065029;
	double latitude = 30.576099;

	String address = "";

	private MapLocationReceiver locationReceiver;
	private TextView zoomLabel;

	private ImageView centerIcon;
	private Bundle extras;
	private GeoCoder mSearch;

	// 信息窗口
	void showInfoWindow(LatLng point) {
		// 创建InfoWindow展示的view
		TextView textView = new TextView(this);
		// The window text is the address field as it is at call time.
		textView.setText(address);
		textView.setPadding(10, 10, 10, 10);
		textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_round_corner_stroke_grey));

		// 创建InfoWindow ， 传入 view， 地理坐标， y 轴偏移量

		infoWindow = new InfoWindow(textView, point, -60);
		// 显示InfoWindow

		baiduMap.showInfoWindow(infoWindow);
	}

	/**
	 * Direction 0 checks there is room to zoom in below the maximum level, and 1 checks room to
	 * zoom out above the minimum; any other value gives false. Example: at level 15 with a maximum
	 * of 19, canZoom(0) is true.
	 */
	private boolean canZoom(int zoom) {
		boolean canZoom = false;
		if (zoom == 0) {
			if (baiduMap.getMapStatus().zoom < baiduMap.getMaxZoomLevel()) {
				canZoom = true;
			} else {
				canZoom = false;
			}
		} else if (zoom == 1) {
			if (baiduMap.getMapStatus().zoom > baiduMap.getMinZoomLevel()) {
				canZoom = true;
			} else {
				canZoom = false;
			}
		}
		return canZoom;
	}

	/**
	 * Needs baiduMap and markerBitmap set by initViews and runs after a successful geocode. Places
	 * a draggable marker at the current coordinates, shows the address window and ends centered on
	 * position at zoom 15, then attaches the drag, status-change and click listeners.
	 */
	final void setupMap() {
		// 1.创建坐标对象
		position = new LatLng(latitude, longitude);// 取得当前的位置

		// 创建标志覆盖物
		markerOptions = new MarkerOptions().position(position).icon(markerBitmap).zIndex(15).draggable(true)
				.title(address);

		// 标志覆盖物添加到地图
		marker = (Marker) baiduMap.addOverlay(markerOptions);

		// 显示提示信息
		showInfoWindow(position);

		// 画图
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position)
				.build()));

		// 2.创建描述地图状态的对象
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(position, 15f);

		baiduMap.setMapStatus(msu);

		mapView.refreshDrawableState();

		baiduMap.setOnMarkerDragListener(new MarkerDragListener(this));

		baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));

		baiduMap.setOnMapClickListener(new MapClickListener(this));

	}

	@Override
	public void initViews() {
		// The Baidu SDK must be initialized before setContentView inflates the layout's MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_map);
		// Registered here and unregistered in onDestroy.
		registerLocationReceiver();
		// 【返回】
		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);

		// 【主题】
		titleView = (TextView) findViewById(R.id.header_title_tv);
		titleView.setText("确认地理位置");

		confirmView = (TextView) findViewById(R.id.header_right_tv);
		confirmView.setOnClickListener(this);
		confirmView.setText("确定");

		// 地图对象
		mapView = (MapView) findViewById(R.id.activity_map_mapview);
		baiduMap = mapView.getMap();
		zoomLayout = (RelativeLayout) findViewById(R.id.activity_map_zoom_rl);
		// 页面图层顺序控制
		zoomLayout.bringToFront();
		zoomInButton = (TextView) findViewById(R.id.activity_map_zoom_in);
		zoomInButton.bringToFront();
		zoomInButton.setOnClickListener(this);

		zoomOutButton = (TextView) findViewById(R.id.activity_map_zoom_out);
		zoomOutButton.bringToFront();
		zoomOutButton.setOnClickListener(this);
		// 使用普通地图
		baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
		// 重新获取地址信息
		extras = this.getIntent().getExtras();
		// Without extras no geocode runs and the default coordinates stay.
		if (extras != null) {
			// Incoming extras: String coordinates under EXTRA_LNG and EXTRA_LAT (kept when null) and
			// "Address". The result uses the same keys, as doubles.
			if (extras.getString(EXTRA_LNG) != null) longitude = Double.parseDouble(extras.getString(EXTRA_LNG));
			if (extras.getString(EXTRA_LAT) != null) latitude = Double.parseDouble(extras.getString(EXTRA_LAT));
			address = extras.getString("Address");
			// 根据地址查询坐标
			GeoCodeOption code = new GeoCodeOption().address(address).city(
					MyApplication.getInstance().getCityInfo().getCityName());

			mSearch = GeoCoder.newInstance();
			mSearch.setOnGetGeoCodeResultListener(this);
			mSearch.geocode(code);

			showLoading("确认地址中");

		}

		// 隐藏放大缩小控件
		mapView.showZoomControls(false);
		// 比例尺控件。默认位于左下角。
		mapView.showScaleControl(true);

		// 使用默认图标

		markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_arrow_2x);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		MapStatusUpdate msu;
		switch (v.getId()) {
		// 【返回】
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.header_right_tv:
			Intent data = new Intent();

			// Returns the latest coordinates, which a successful geocode may have replaced.
			data.putExtra(EXTRA_LNG, longitude);

			data.putExtra(EXTRA_LAT, latitude);
			this.setResult(Activity.RESULT_OK, data);
			finish();
			break;
		case R.id.activity_map_zoom_in:
			// Each step recenters on position and moves one level. A button that can't move
			// further makes itself unclickable, and a successful step the other way re-enables it.
			// Example: at the maximum level, zoom-in stays disabled until a zoom-out succeeds.
			if (canZoom(0)) {
				msu = MapStatusUpdateFactory.newLatLngZoom(position, baiduMap.getMapStatus().zoom + 1);

				baiduMap.setMapStatus(msu);
				zoomOutButton.setClickable(true);
			} else {
				zoomInButton.setClickable(false);
			}
			break;
		case R.id.activity_map_zoom_out:
			if (canZoom(1)) {

				msu = MapStatusUpdateFactory.newLatLngZoom(position, baiduMap.getMapStatus().zoom - 1);

				baiduMap.setMapStatus(msu);
				zoomInButton.setClickable(true);
			} else {
				zoomOutButton.setClickable(false);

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
	protected void onDestroy() {
		super.onDestroy();

		// markerBitmap is always set by initViews, while the geocoder exists only when extras were
		// present, hence its null check.
		markerBitmap.recycle();
		mapView.onDestroy();
		if (mSearch != null) {
			mSearch.destroy();
		}
		this.unregisterReceiver(locationReceiver);
		locationReceiver = null;

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		dismissLoading();
		// Loading is dismissed in both cases. On failure a new loading view is shown while
		// LocationService looks up the position, which is expected back through the
		// "com.dravatia.mobile.location" broadcast.
		if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {

			// Both coordinates are replaced before setupMap reads them.
			latitude = result.getLocation().latitude;
			longitude = result.getLocation().longitude;
			setupMap();
		} else {
			showLoading("定位中");

			Intent dingwei = new Intent(this, LocationService.class);
			startService(dingwei);
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes on back and still passes the key to super.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded so the map view tracks the activity's resume and pause.
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	protected void onPositionChanged(double lat, double lng) {

	}

	/**
	 * Listens for the broadcast awaited after a failed geocode.
	 */
	private void registerLocationReceiver() {
		locationReceiver = new MapLocationReceiver(this);

		IntentFilter filter = new IntentFilter();

		filter.addAction("com.dravatia.mobile.location");

		this.registerReceiver(locationReceiver, filter);

	}

}
