/*
 * A screen for choosing a voucher for a store. It pages the user's vouchers into a pull-to-refresh
 * list and also accepts a typed code. A tapped voucher or a typed code is checked with the server
 * through checkVoucher, whose outcome goes to VoucherCheckListener or VoucherCheckErrorListener.
 * returnVoucher hands a Voucher back with RESULT_OK, and tapping the already selected voucher
 * returns RESULT_CANCELED.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.VoucherSelectAdapter;
import com.dravatia.mobile.adapter.VoucherSelectListener;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.Voucher;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class VoucherSelectActivity extends BaseActivity implements
		View.OnClickListener, VoucherSelectListener, XListView.IXListViewListener {

	private ImageView backButton;
	private TextView titleText;

	private LinearLayout voucherInputLayout;
	private LinearLayout voucherLayout;
	private EditText voucherEdit;
	private TextView useButton;
	XListView voucherList;
	String storeId;
	/**
	 * The page number sent as PageIndex; onRefresh resets it to 0.
	 */
	int pageIndex;
	VoucherSelectAdapter adapter;
	/**
	 * 0 for a refresh and 1 for a load-more, set just before each loadVouchers call.
	 */
	int loadMode;
	/**
	 * The code of the voucher the caller already chose, from the VoucherCode extra; it stays null
	 * without extras.
	 */
	private String selectedCode;
	String userName;

	/**
	 * The backing list, shared with the adapter that initData creates.
	 */
	List<Voucher> vouchers = new ArrayList<Voucher>();

	final void loadVouchers() {
		showLoading("加载中");
		// Type is fixed at 1 and page size at 10; the params are signed and appended as a query
		// string to the GET URL.
		StringParams params = new StringParams()
		   .addParam("StoreId", storeId)
		   .addParam("UserName", MyApplication.getInstance().getUser().getUserName())
		   .addParam("Type", "1")
		   .addParam("PageIndex", pageIndex+"")
		   .addParam("PageSize", "10");
		// List responses go to VoucherSelectListListener and failures to VoucherListErrorListener.
		StringRequest loadVoucherRequest = new StringRequest(Request.Method.GET,
		     MyApplication.getInstance().getBaseUrl()+UrlJni.getVoucherUrl()+CommonUtils.buildSignedQuery(params), 
		     new VoucherSelectListListener(this), new VoucherListErrorListener(this));
		addRequest(loadVoucherRequest);
	}
	
	private void cancelSelection() {
		setResult(RESULT_CANCELED);
		finish();
	}
	
	private void checkVoucher(String voucherCode) {
		showLoading("优惠券验证中");
		// The code is passed into VoucherCheckRequest together with the activity and sent as a
		// POST.
		VoucherCheckRequest voucherCheckRequest = new VoucherCheckRequest(
				this, Request.Method.POST,
				MyApplication.getInstance().getBaseUrl()
						+ UrlJni.getVoucherCheckUrl(),
				new VoucherCheckListener(this), new VoucherCheckErrorListener(
						this), voucherCode);
		addRequest(voucherCheckRequest);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_voucher_select);

		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleText.setText("优惠券");
		voucherInputLayout = (LinearLayout) findViewById(R.id.voucher_input_ll);
		voucherLayout = (LinearLayout) findViewById(R.id.voucher_ll);
		voucherEdit = (EditText) findViewById(R.id.vouchet_et);
		useButton = (TextView) findViewById(R.id.use_vouhcer_tv);
		useButton.setOnClickListener(this);
		voucherList = (XListView) findViewById(R.id.voucher_lv);
		// Load-more is enabled from the start, before any page has arrived.
		voucherList.setPullLoadEnable(true);
		// Logged-out users see only the code input, not the list.
		if(!AppPrefs.isLoggedIn(this)){
			voucherList.setVisibility(View.GONE);
		}
		voucherList.setXListViewListener(this);
	}

	@Override
	public void initData() {
		Bundle extras = this.getIntent().getExtras();
		// Without extras, storeId and selectedCode stay null and nothing is loaded, but the
		// adapter is still built below.
		if (extras != null) {
			storeId = extras.getString("StoreId");
			selectedCode = extras.getString("VoucherCode");
			userName = extras.getString("userName");
			// The first page is requested only for a logged-in user, matching the list being
			// hidden otherwise.
			if (AppPrefs.isLoggedIn(this)) {
				onRefresh();
			}
		}
		// The adapter shares the vouchers list and receives selectedCode, and this activity
		// receives its selections through onVoucherSelect.
		adapter = new VoucherSelectAdapter(this.getBaseContext(), vouchers,
				selectedCode);
		voucherList.setAdapter(adapter);
		adapter.setVoucherSelectListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.use_vouhcer_tv:
			// The emptiness check keeps a blank code from being sent for checking.
			if (this.isNotEmpty(voucherEdit)) {
				checkVoucher(voucherEdit.getText().toString());
			} else {
				showToast("请输入优惠券");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onVoucherSelect(Voucher voucher) {
		// Choosing the current voucher again cancels instead of re-checking it; getVoucherCode
		// must not return null here, since equals is called on it.
		if (voucher.getVoucherCode().equals(selectedCode)) {
			cancelSelection();
		}else{
			checkVoucher(voucher.getVoucherCode());
		}
	}
	protected void returnVoucher(Voucher voucher) {
		Intent data = new Intent();
		Bundle bundle = new Bundle();
		// The caller reads the chosen voucher from the serializable "Voucher" extra.
		bundle.putSerializable("Voucher", voucher);
		data.putExtras(bundle);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume sets result -20, which stays the result only if the activity finishes
		// without returnVoucher or cancelSelection, for example through the back button.
		setResult(-20);
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from page 0.
		pageIndex = 0;
		loadMode = 0;
		loadVouchers();
	}

	@Override
	public void onLoadMore() {
		loadMode = 1;
		loadVouchers();
	}
}
