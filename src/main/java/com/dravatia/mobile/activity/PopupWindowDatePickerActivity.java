/*
 * Lets the user pick a delivery date and time for a store and returns the choice to the caller.
 * initData reads the store and coordinates from the launching intent and calls loadTransmitDates,
 * which sends a signed GET request whose success and error listeners are given this activity.
 * showDatePicker builds a dialog with a days wheel and an hours wheel, and updateHourWheel refills
 * the hours wheel from one date's time list. finishWithTransmitTime ends the activity with the
 * chosen string, and the retry dialog either reloads or returns an empty string.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.TransmitDateWheelAdapter;
import com.dravatia.mobile.adapter.TransmitTimeWheelAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TransmitDateTime;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.volley.StringParams;
import com.wheel.widget.WheelView;

import java.util.List;

/**
 * 配送时间选择
 */
public class PopupWindowDatePickerActivity extends BaseActivity {
	
	/**
	 * Read from the launching extras and sent as the Lng and Lat query parameters on every load,
	 * including retries.
	 */
	private String lng;
	private String lat;
	
	/**
	 * Kept so that the retry dialog can reload dates for the same store without the original
	 * extras.
	 */
	Stores store;
	
	/**
	 * Held in a field so the dialog stays reachable after showDatePicker returns; each call
	 * replaces it with a new dialog.
	 */
	Dialog datePickerDialog;
	
	String transmitTime = "";
	
	/** The picker visible. */
	boolean pickerVisible;
	
	
	/**
	 * Precondition: store is non-null, since its id is read here. StoreId, Lng and Lat are signed
	 * into a query string, appended to the base URL and path, and queued as a GET request while a
	 * loading message shows.
	 */
	void loadTransmitDates(Stores store) {
		showLoading("获取配送时间中");

		StringParams loadTransmitDatesParams = new StringParams();
		loadTransmitDatesParams.addParam("StoreId", store.getId());
		loadTransmitDatesParams.addParam("Lng", lng);
		loadTransmitDatesParams.addParam("Lat", lat);
		addRequest(new StringRequest(Request.Method.GET,
				MyApplication.getInstance().getBaseUrl()
						+ UrlJni.getTransmitDateUrl()
						+ CommonUtils.buildSignedQuery(loadTransmitDatesParams),
				new DeliveryDatesListener(this, store),
				new DeliveryDatesErrorListener(this)));

	}

	/**
	 * Both wheels show three rows, with the same drawables and a white shadow that fades from
	 * opaque through half alpha to transparent. Only the days wheel gets an adapter here; the
	 * hours wheel is passed to the listeners attached to the days wheel.
	 */
	void showDatePicker(final List<TransmitDateTime> transmitDateTimes, final Stores store) {
		View datePicker = getLayoutInflater().inflate(R.layout.dialog_hot_pot_dish_date_picker, null);
		
		final TextView rightBtn = (TextView) datePicker.findViewById(R.id.dialog_date_picker_right_btn);
		final TextView leftBtn = (TextView) datePicker.findViewById(R.id.dialog_date_picker_left_btn);
		final WheelView days = (WheelView) datePicker.findViewById(R.id.dialog_date_picker_days);
		days.setVisibleItems(3);
		days.setWheelBackground(R.drawable.wheel_bg_holo);
		days.setWheelForeground(R.drawable.wheel_val_holo);
		days.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
		TransmitDateWheelAdapter daysAdapter = new TransmitDateWheelAdapter(getBaseContext(), transmitDateTimes);
		daysAdapter.c(14);
		days.setViewAdapter(daysAdapter);
		
		final WheelView hours = (WheelView) datePicker.findViewById(R.id.dialog_date_picker_hours);
		hours.setVisibleItems(3);
		hours.setWheelBackground(R.drawable.wheel_bg_holo);
		hours.setWheelForeground(R.drawable.wheel_val_holo);
		hours.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
		
		// Both listeners on the days wheel receive the hours wheel and the date list, so a change
		// of day can drive the hours wheel.
		days.a(new DateWheelChangedListener(this, hours, transmitDateTimes));
		days.a(new TimeWheelScrollListener(this, hours, transmitDateTimes, days));
		
		days.b(days.e(), 1);
		
		
		datePickerDialog = new Dialog(this, R.style.dialog_round_corner);
		datePickerDialog.addContentView(datePicker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// The confirm listener gets both wheels and the list, so it reads the selection at tap
		// time, not at build time.
		rightBtn.setOnClickListener(new ConfirmTimeClickListener(this, transmitDateTimes, days, hours));
		
		leftBtn.setOnClickListener(new DatePickerDismissClickListener(this));
		datePickerDialog.setOnDismissListener(new DatePickerDismissListener(this));
		// A touch outside the dialog dismisses it, which runs the dismiss listener as the cancel
		// button does.
		datePickerDialog.setCanceledOnTouchOutside(true);
		datePickerDialog.show();
	}

	@Override
	public void initViews() {
		
	}

	/**
	 * date indexes transmitDateTimes and must be in range or get throws. For example, date 1 loads
	 * the second day's times into a new adapter, then the wheel scrolls back to the first time
	 * with animation.
	 */
	protected void updateHourWheel(WheelView hours, List<TransmitDateTime> transmitDateTimes, int date) {
		TransmitTimeWheelAdapter hourAdapter = new TransmitTimeWheelAdapter(getBaseContext(), transmitDateTimes.get(date).getTimes());
		hourAdapter.c(14);
		hours.setViewAdapter(hourAdapter);
		hours.setCurrentItem(0, true);
	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		// With no extras, nothing is loaded and no picker appears.
		if (bundle != null) {
			store = (Stores) bundle.getSerializable("Stores");
			lng = bundle.getString("lng");
			lat = bundle.getString("lat");
			loadTransmitDates(store);
		}
	}

	/**
	 * 显示获取配送时间失败的重试提示框.
	 */
	protected void showDatesRetryDialog() {
		/* 加载失败提示框 */
		CommonDialogBuilder mLodTimeoutCBuilder = new CommonDialogBuilder(this);
		mLodTimeoutCBuilder.setMessage("获取配送时间失败，是否重新获取?")
				.setLeftButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling still finishes with RESULT_OK but an empty time, so the
						// caller must treat an empty string as no choice.
						finishWithTransmitTime("");
					}
				})
				.setRightButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						loadTransmitDates(store);
					}
				})
				.create().show();
	}
	
	protected void finishWithTransmitTime(String transmitTime) {
		Intent data = new Intent();
		data.putExtra("TransmitTime", transmitTime);
		// RESULT_OK is set for every call, so only the string tells a real choice apart.
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// The activity finishes, and the key is still passed to the base handling.
	    	finish();
        }
        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity window rather than the dialog closes it without
		// setting a result.
		finish();
		return super.onTouchEvent(event);
	}

}
