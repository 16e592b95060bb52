/*
 * Shows one promotion's detail. initData reads the Activities object and the coordinates from the
 * launching intent. loadDetail sends a signed GET whose listeners call back into showDetail or the
 * retry view, and showDetail fills the banner, the title and a list of either stores (types 2 and
 * 4) or dishes. The type, selectedStore and dishId fields are shared with the package's item click
 * listener. That listener sets them before opening either the dish page or, for stores flagged as
 * storage, a date picker whose OK result leads to the dish page.
 */
package com.dravatia.mobile.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.adapter.DishHuoDongAdapter;
import com.dravatia.mobile.adapter.StoreHuoDongAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.APPHuoDongDetail;
import com.dravatia.mobile.model.Activities;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.NoScrollListView;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HuoDongActivity extends BaseActivity implements View.OnClickListener {
	ScrollView scrollView;
	private ImageView backButton;
	private TextView titleText;
	private ImageView helpButton;
	private Activities activity3;
	private ImageView bannerImage;
	private TextView typeText;
	private NoScrollListView listView;
	private DishHuoDongAdapter dishAdapter;
	private StoreHuoDongAdapter storeAdapter;
	/**
	 * Set by showDetail: 2 or 4 means the list holds store rows, and any other value means dish
	 * rows. ListItemClickListener casts clicked items by this value.
	 */
	int type;
	private static final int REQUEST_CODE_PICK = 1;
	/**
	 * Written by ListItemClickListener before the date picker opens, and read back in
	 * onActivityResult once a time is picked.
	 */
	Stores selectedStore;
	String lat;
	String lng;
	/**
	 * Set only when a dish row is clicked; store-row clicks leave the previous value, which
	 * openDishPage still sends.
	 */
	String dishId;
	PopupDialog ruleDialog;
	/**
	 * Starts empty, so the help icon opens nothing until a loaded detail supplies a non-empty
	 * rule.
	 */
	private String rule="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	/**
	 * Builds and shows the rule dialog from the current rule text. Tapping
	 * anywhere on the layout dismisses it.
	 */
	private void showRuleDialog() {
		View layout = LayoutInflater.from(this).inflate(
				R.layout.dialog_appointment_help, null);
		TextView titleTV = (TextView) layout
				.findViewById(R.id.appointment_help_title);
		titleTV.setText("活动规则");
		TextView contentTV = (TextView) layout
				.findViewById(R.id.appointment_help_content);
		contentTV.setText(rule);
		// Each call builds a new dialog and replaces ruleDialog, which DismissClickListener reads
		// at tap time.
		ruleDialog = new PopupDialog(this, 200, 200, layout,
				R.style.dialog_appointment_help);
		layout.setOnClickListener(new DismissClickListener(this));
		ruleDialog.setCancelable(true);
		ruleDialog.show();
	}

	/**
	 * Needs activity3 to have been set by initData, since Type and Tag come from it. The loading
	 * indicator is shown first, and both listeners dismiss it whichever way the request ends. Each
	 * call, retries included, queues a new request with new listeners.
	 */
	final void loadDetail() {

		showLoading("加载中");
		StringRequest req = new StringRequest(Method.GET, MyApplication.getInstance().getBaseUrl()+UrlJni.getAPPActivityDetailUrl()
				+ CommonUtils.buildSignedQuery(new StringParams()
						.addParam("Type", activity3.getType() + "")
						.addParam("Tag", activity3.getContent())
						.addParam("Lng",lng)
						.addParam("Lat", lat)),
				new DetailResponseListener(this), new DetailErrorListener(this));
		addRequest(req);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_huodong);
		scrollView = (ScrollView) findViewById(R.id.scrollview);
		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		helpButton = (ImageView) findViewById(R.id.common_head_title_style_1_right_iv);
		helpButton.setOnClickListener(this);
		bannerImage = (ImageView) findViewById(R.id.bannner_iv);
		typeText = (TextView) findViewById(R.id.type_tv);
		listView = (NoScrollListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	protected void showDetail(final APPHuoDongDetail detail) {
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl() + detail.getBannerImgUrl(), bannerImage);
		rule = detail.getRule();
		typeText.setText(detail.getTag());
		type = detail.getType();
		// This store/dish split must stay in step with ListItemClickListener, which casts each
		// clicked item to ActivityStoresDetaile or ActivityDishDetail by the same test.
		if (type == 2 || type == 4) {
			storeAdapter = new StoreHuoDongAdapter(getBaseContext(),
					detail.getStores());
			listView.setAdapter(storeAdapter);
			storeAdapter.notifyDataSetChanged();
		} else {
			dishAdapter = new DishHuoDongAdapter(getBaseContext(),
					detail.getDishes());
			listView.setAdapter(dishAdapter);
			dishAdapter.notifyDataSetChanged();
		}
		titleText.setText(detail.getTag() + "");
		// The help icon is revealed only after a detail has loaded.
		helpButton.setVisibility(View.VISIBLE);
		helpButton.setImageDrawable(getResources().getDrawable(
				R.drawable.help_ico_2x));
		// Posted so the scroll view is returned to the top after the list has taken its new rows,
		// not before.
		listView.post(new ScrollPostRunnable(this));
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		// Without extras nothing is loaded and activity3 stays null.
		if (bundle != null) {
			activity3 = (Activities) bundle.getSerializable("Activities");
			lat = bundle.getString("lat");
			lng = bundle.getString("lng");
			// When checkLogin returns false no request is sent here; a RESULT_OK for request code
			// 999 triggers loadDetail later.
			if (checkLogin(null)) {
				loadDetail();
			}
		}
	}




	protected void showDetailRetryView() {
		showNoNetworkView(new RetryListener(this));
	}

	/**
	 * Adds DishId and the store to the given bundle, or to a new one when it is null, so a
	 * TransmitTime put in by onActivityResult travels along with them.
	 */
	protected void openDishPage(Stores store, Bundle bundle) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString("DishId", dishId);
		bundle.putSerializable("store", store);
		openActivity(TakeoutDishActivity.class, bundle);
	}

	/**
	 * Uses the keys "Stores", "lng" and "lat", unlike the "store" key that openDishPage uses.
	 */
	protected void openDatePicker(Stores store, String lat, String lng) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Stores", store);
		bundle.putString("lng", lng);
		bundle.putString("lat", lat);
		openActivityForResult(PopupWindowDatePickerActivity.class, bundle,
				REQUEST_CODE_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// On RESULT_OK the picked TransmitTime is forwarded together with the store saved at click
		// time. Any other result opens nothing.
		case REQUEST_CODE_PICK: {
			switch (resultCode) {
			case RESULT_OK:
				Bundle bundle = new Bundle();
				bundle.putString("TransmitTime",
						data.getStringExtra("TransmitTime"));
				openDishPage(this.selectedStore, bundle);
				break;
			default:
				break;
			}
			break;
		}
		// result of the login screen
		case 999: {
			// RESULT_OK loads the detail; any other result closes this screen.
			switch (resultCode) {
			case RESULT_OK:
				loadDetail();
				break;
			default:
				finish();
				break;
			}
			break;
		}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.common_head_title_style_1_right_iv:
			// Checked so that a tap before the detail arrives, or one with an empty rule, opens no
			// dialog.
			if(!TextUtils.isEmpty(rule)){
			showRuleDialog();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the activity before the key is passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}
}
