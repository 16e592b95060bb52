/*
 * Lets the user pick a city from a server-supplied list grouped under letter headers, with a
 * letter index beside it. initData registers a receiver for location broadcasts, starts the
 * location service and sends the city-list request. Replies and clicks go to helper listener
 * classes that are each built with this activity and can reach its package-visible fields and
 * methods. reverseGeocode, returnToAddressManager and saveAndBroadcastCity are the ways out of the
 * screen. onDestroy stops the service, unregisters the receiver and releases the geocoder.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.hb.views.PinnedSectionListView;
import com.dravatia.mobile.adapter.CityIndexListViewAdapter;
import com.dravatia.mobile.adapter.CityPinnedSectionListViewAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.CityInfo;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.mobile.service.LocationService;
import com.dravatia.mobile.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityChooseActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backImageView;
	private TextView titleTextView;
	TextView cityTextView;
	PinnedSectionListView cityListView;
	private ListView indexListView;
	private GeoCoder geoCoder;
	CityInfo cityInfo;
	CityPinnedSectionListViewAdapter cityListAdapter;
	private CityIndexListViewAdapter indexAdapter;
	/**
	 * One entry per row of sortedCities; every entry is left at zero.
	 */
	private int[] sectionCounts;
	private LocationReceiver locationReceiver;
	private Intent serviceIntent;
	/**
	 * Each letter key is the uppercased first character of a city code, mapped to the index in
	 * sortedCities of that letter's header row.
	 */
	List<CityInfo> cities=new ArrayList<CityInfo>();
	List<CityInfo> sortedCities = new ArrayList<CityInfo>();
	private List<TypePinnedSecionItem> pinnedItems = new ArrayList<TypePinnedSecionItem>();
	private List<TypePinnedSecionItem> sectionItems = new ArrayList<TypePinnedSecionItem>();
	Map<String, Integer> letterIndex = new HashMap<String, Integer>();
	private int selectedPosition = -1;
	String cityCode = "";

	private OnGetGeoCoderResultListener geoCoderListener = new CityGeoCodeListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * Resolves a coordinate to an address with the Baidu geocoder; the result arrives later
	 * through geoCoderListener. Each call creates a new GeoCoder and stores it in the field that
	 * onDestroy releases.
	 */
	void reverseGeocode(double lat, double lng) {
		// GEO搜索服务，用于[坐标反编码]
		//百度地图SDK需要在每个进程使用前调用一次，初始化BaiduMapManager
		SDKInitializer.initialize(MyApplication.getInstance());
		LatLng point = new LatLng(lat, lng);
		// 创建GeoCoder实例对象
		geoCoder = GeoCoder.newInstance();
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
		// 设置地理位置查找监听者
		geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);

	}

	/***
	 * 从城市列表选择返回地址管理界面
	 * @param cityInfo 城市信息
	 */
	void returnToAddressManager(CityInfo cityInfo){
		
		// IsJustShow false and the chosen city go to AddressManagerActivity. finish() then closes
		// this screen, so going back does not return to the city list.
		Bundle bundle = new Bundle();

		bundle.putBoolean("IsJustShow", false);
		bundle.putSerializable("cityInfo", cityInfo);
		openActivity(AddressManagerActivity.class, bundle);
		finish();
	}
	
	private void registerLocationReceiver(){
		locationReceiver = new LocationReceiver(this);
		IntentFilter locationFilter = new IntentFilter();
		locationFilter.addAction("com.dravatia.mobile.location");
		this.registerReceiver(locationReceiver, locationFilter);
	}
	
	final void loadCityList(){
		Response.Listener<String> l = new CityListResponseListener(this);
		ErrorListener el = new CityChooseErrorListener(this);
		String url = "http://appv2.example" + UrlJni.getCityListUrl()
				+ CommonUtils.buildSignedQuery((Map) null);
		StringRequest stringRequest = new StringRequest(Method.GET, url, l, el);
		addRequest(stringRequest);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_city);
		cityTextView = (TextView) findViewById(R.id.city_tv);
		cityListView = (PinnedSectionListView) findViewById(R.id.city_lv);
		// Single choice mode lets the list mark one selected city.
		cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		
		indexListView = (ListView) findViewById(R.id.index_lv);
		indexListView.setOnItemClickListener(new CityLetterClickListener(this));
		
		// back
		backImageView = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backImageView.setOnClickListener(this);
		titleTextView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleTextView.setText("城市选择");
		
	}

	

	/**
	 * 保存选中的城市到应用程序变量，同时发送带城市信息的广播
	 * @param cityInfo 广播中携带的城市信息
	 */
	protected void saveAndBroadcastCity(CityInfo cityInfo) {
		// The city is stored in the application before the broadcast goes out, so receivers can
		// also read it from MyApplication.
		MyApplication.getInstance().setCityInfo(cityInfo);

		// 发送广播
		Intent broadIntent = new Intent();
		broadIntent
				.setAction("com.dravatia.mobile.activity.RefreshCityInfoReceiver");
		broadIntent.putExtra("cityInfo", cityInfo);
		sendBroadcast(broadIntent);
		// 结束当前界面
		finish();
	}

	/**
	 * 将城市根据城市代码首字母进行分组、并将分组标题放入城市列表中
	 */
	protected void groupCitiesByLetter(List<CityInfo> cities) {
		// 排序
        Collections.sort(cities, new CityCodeComparator(this));
        // Builds rows in sorted order and puts a header in front of the first city of each letter.
        // Sorted codes "bj", "bd", "sh" give: header "b" at 0 (B -> 0), bj at 1, bd at 2, header
        // "s" at 3 (S -> 3), bj... sh at 4. sectionItems stays parallel to sortedCities, with type
        // 1 for headers and 0 for cities. Each city code must have at least one character for
        // substring(0, 1).
        int i=0;
        for(CityInfo city : cities){
        	if(letterIndex.containsKey(city.getCityCode().substring(0, 1).toUpperCase())){
        		sortedCities.add(city);
        		TypePinnedSecionItem item = new TypePinnedSecionItem();
        		item.setType(0);
        		sectionItems.add(item);
        		
        	}
        	else{
        		letterIndex.put(city.getCityCode().substring(0, 1).toUpperCase(), sortedCities.size());
        		CityInfo group = new CityInfo();
        		// The header name uses the first character as written, while the letterIndex key
        		// is uppercased.
        		group.setCityName(city.getCityCode().substring(0, 1));
        		sortedCities.add(group);
        		TypePinnedSecionItem item = new TypePinnedSecionItem();
        		item.setType(1);
        		sectionItems.add(item);
        		
        		sortedCities.add(city);
        		TypePinnedSecionItem item2 = new TypePinnedSecionItem();
        		item2.setType(0);
        		sectionItems.add(item2);
        		
        	}
        	i++;
        }
        
        //配置城市列表adapter
        sectionCounts = new int[sortedCities.size()];
        for(int j =0;j<sectionCounts.length;j++)
        	sectionCounts[j]=0;
        
        // cityListView must already be set by initViews before this runs.
        cityListAdapter = new CityPinnedSectionListViewAdapter(this.getBaseContext(), sortedCities, sectionItems, sectionCounts);
        cityListView.setAdapter(cityListAdapter);
        cityListAdapter.notifyDataSetChanged();
        // 字母索引adapter
        indexAdapter = new CityIndexListViewAdapter(this.getBaseContext());
        indexListView.setAdapter(indexAdapter);
	}

	@Override
	public void initData() {
		
		registerLocationReceiver();
		// 启动定位服务
		serviceIntent = new Intent(this, LocationService.class);
		startService(serviceIntent);
		// 获取城市列表并显示
		loadCityList();
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (serviceIntent != null) {
			stopService(serviceIntent);
		}
		unregisterReceiver(locationReceiver);
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}
}
