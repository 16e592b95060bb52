/*
 * Shows a new or listed order and starts online payment as soon as the data is read. Alipay runs
 * on an AlipayThread with an order string built here; WeChat goes through WxPayHelper, and a
 * prepay is first requested from the server when the order has none. Payment results arrive as a
 * broadcast on ACTION_PAY_RESULT to OrderFinishReceiver, registered in initData and unregistered
 * in onDestroy; server-side checks and payway changes are sent as requests whose listeners call
 * back into the package-private methods. onClick covers repaying, switching to cash, sharing and
 * the back paths, which all end in back().
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.app.wxapi.WxPayHelper;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

/**
 * Order result and online payment: pays by Alipay or WeChat on open, then asks the server whether
 * the order is paid. A failed payment offers repaying or switching to cash.
 */
public class OrderFinishActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The receiver registered in initData listens only for this action, so whatever sends payment
	 * results has to use this exact string.
	 */
	private static final String ACTION_PAY_RESULT = "com.dravatia.mobile.activity.OrderFinishActivity.ReceivePayResultBroadCast";

	/**
	 * Package-private, so other classes in this package can read and toggle these views and
	 * panels.
	 */
	ImageView statusIv;
	View orderFinishLl, paySuccessLl, repayLl, shareLl;
	TextView payWayTv, orderNumberTv, priceTv, backTv;
	private TextView storeNameTv;
	private TextView cashTv;

	/**
	 * payWithWeChat posts to this handler instead of sending the WeChat request directly.
	 */
	Handler handler = new PayResultHandler(this);
	/**
	 * Taken from the "Order" extra in initData; most methods dereference it without a check, so
	 * that extra must be present.
	 */
	OrderCommitRep order;
	private Stores store;
	/**
	 * true when the "payWay" extra is 微信 or the order's payway is 2; pay() uses WeChat on true and
	 * Alipay otherwise.
	 */
	private boolean weChatPay;
	/**
	 * When true, back() only finishes and does not reopen MainActivity.
	 */
	private boolean fromOrderList;
	private OrderFinishReceiver payResultReceiver;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_order_finish);
		findViewById(R.id.common_head_title_style_1_back_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.common_head_title_style_1_title_tv)).setText("订单完成");
		statusIv = (ImageView) findViewById(R.id.status_iv);
		storeNameTv = (TextView) findViewById(R.id.store_name_tv);
		orderFinishLl = findViewById(R.id.order_finish_ll);
		payWayTv = (TextView) findViewById(R.id.pay_way_tv);
		orderNumberTv = (TextView) findViewById(R.id.order_number_tv);
		priceTv = (TextView) findViewById(R.id.price_tv);
		paySuccessLl = findViewById(R.id.pay_success_ll);
		repayLl = findViewById(R.id.repay_ll);
		findViewById(R.id.repay_tv).setOnClickListener(this);
		cashTv = (TextView) findViewById(R.id.cash_pay_tv);
		cashTv.setOnClickListener(this);
		shareLl = findViewById(R.id.share_ll);
		findViewById(R.id.share_tv).setOnClickListener(this);
		backTv = (TextView) findViewById(R.id.back_tv);
		backTv.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The extras are used without a null check, so the screen must be started with a bundle.
		Bundle bundle = getIntent().getExtras();
		order = (OrderCommitRep) bundle.getSerializable("Order");
		store = (Stores) bundle.getSerializable("Store");
		// Payway 0 cash, 1 Alipay, 2 WeChat; the order lists pass WeChat only as the "payWay" extra.
		weChatPay = "微信".equals(bundle.getString("payWay")) || order.getPayway() == 2;
		fromOrderList = bundle.getBoolean("fromOrderListActivity");
		// gift orders can't be paid in cash
		if (bundle.getBoolean("isHotPotDishToOthers")) {
			cashTv.setVisibility(View.GONE);
		}
		if (store != null) {
			// storage stores go by their alias, as everywhere else (the order lists pass the alias as Name)
			storeNameTv.setText(store.isIsStorage() ? store.getAliasName() : store.getName());
		}
		// Example: payway 1 with no 微信 extra gives online true and Alipay; payway 0 without 微信
		// gives 货到付款 and no automatic payment.
		boolean online = weChatPay || order.getPayway() == 1;
		payWayTv.setText(online ? "支付方式:在线支付" : "支付方式:货到付款");
		orderNumberTv.setText("订单号:" + order.getOrderNumber());
		priceTv.setText("金额:" + order.getRealTotalPrice());

		// Registering before pay() starts means the receiver is already listening when a result is
		// broadcast.
		payResultReceiver = new OrderFinishReceiver(this);
		registerReceiver(payResultReceiver, new IntentFilter(ACTION_PAY_RESULT));
		if (online) {
			pay();
		}
	}

	/**
	 * Chooses the channel in order: Alipay whenever weChatPay is false, WeChat with the stored
	 * prepay when there is one, otherwise a payway-2 update whose WxPrePayListener continues the
	 * payment.
	 */
	private void pay() {
		if (!weChatPay) {
			new AlipayThread(this, buildAlipayInfo()).start();
		} else if (order.getWXPrePay() != null) {
			payWithWeChat(order);
		} else {
			// no prepay yet (order opened from the lists): switching the order to WeChat returns one
			showLoading("获取支付信息中");
			updatePayWay("2", new WxPrePayListener(this, order));
		}
	}

	/**
	 * The order string is key="value" pairs joined by &; subject and body are the store name, or
	 * 订单 plus the order number when no store was passed, so order 123 without a store gives 订单123.
	 */
	private String buildAlipayInfo() {
		String subject = store != null ? store.getName() : "订单" + order.getOrderNumber();
		return "out_trade_no=\"" + order.getOrderNumber() + "\"&subject=\"" + subject + "\"&body=\"" + subject
				+ "\"&total_fee=\"" + order.getRealTotalPrice() + "\"&notify_url=\"" + UrlJni.getAlipayNotifyURL()
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
	}

	/**
	 * Sends nothing itself: a CommitRunnable for rep is posted to handler and runs later from its
	 * message queue.
	 */
	void payWithWeChat(OrderCommitRep rep) {
		handler.post(new CommitRunnable(this, rep));
	}

	/**
	 * getWXPrePay must be non-null here; its fields are passed in the order sendPayRequest takes
	 * them.
	 */
	void sendWeChatPayRequest(OrderCommitRep rep) {
		OrderCommitRep.WXPrePay prePay = rep.getWXPrePay();
		// the result comes back as the broadcast OrderFinishReceiver handles, not through a PayCallback
		new WxPayHelper(this, null).sendPayRequest(prePay.getAppid(), prePay.getNonceStr(), prePay.getPackage(),
				prePay.getPartnerId(), prePay.getPrepayId(), prePay.getSign(), prePay.getTimeStamp());
	}

	// OrderCommitRequest sends the OrderNumber of order, the number every caller passes
	void checkOrderPaid(String orderNumber) {
		// OnlinePayResultListener receives the server's answer, and failures dismiss the loading
		// indicator before handleVolleyError.
		addRequest(new OrderCommitRequest(this, Request.Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getJudgeOrderUrl(), new OnlinePayResultListener(this), new OrderFinishErrorListener(this), order));
	}

	/** Reached only from GeocodeResultHandler, which this screen never creates. */
	void loadCityList(String cityName) {
		addRequest(new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getCityListUrl() + CommonUtils.buildSignedQuery(null), new CityMatchListener(this, cityName),
				new DismissErrorListener(this)));
	}

	/**
	 * Posts OrderNumber and the new Payway code; the caller supplies the listener, so the same
	 * call serves switching to WeChat (2) and to cash (0).
	 */
	private void updatePayWay(String payway, Response.Listener<String> listener) {
		addRequest(new PayRequest(this, Request.Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getUpdatePayWayUrl(), listener, new OrderFinishErrorListener(this),
				new StringParams().addParam("OrderNumber", order.getOrderNumber()).addParam("Payway", payway)));
	}

	/**
	 * If the version lookup fails, the version part of the download link stays empty.
	 */
	private void share() {
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		String content = "我发现了一款很赞的应用，火锅也能外卖哦，在家即可坐享美食，赶紧去下载暖锅App吧，";
		String url = "http://www.hotpot.example/hotpot_v_" + version + ".apk";
		Bundle bundle = new Bundle();
		// ShareActivity gets the small logo as a bitmap, the SMS text as content followed by the
		// link, and title, content and link separately.
		bundle.putParcelable("image", BitmapUtil.drawableToBitmap(getResources().getDrawable(R.drawable.logo_small)));
		bundle.putString("sms", content + url);
		bundle.putString("title", "暖锅");
		bundle.putString("content", content);
		bundle.putString("url", url);
		openActivity(ShareActivity.class, bundle);
	}

	private void back() {
		// after a new order the ordering screens below are closed and the main screen shown
		if (!fromOrderList) {
			Intent intent = new Intent(this, MainActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and finishes the
			// screens above it instead of starting another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		// Runs on both paths, so from the order lists back just returns to the list.
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
		case R.id.back_tv:
			back();
			break;
		case R.id.repay_tv:
			// back to the order panel while paying again
			statusIv.setImageResource(R.drawable.success_2x);
			repayLl.setVisibility(View.GONE);
			orderFinishLl.setVisibility(View.VISIBLE);
			shareLl.setVisibility(View.VISIBLE);
			backTv.setVisibility(View.VISIBLE);
			pay();
			break;
		case R.id.cash_pay_tv:
			// PayWayUpdateListener handles the server's reply to switching this order to cash.
			updatePayWay("0", new PayWayUpdateListener(this));
			break;
		case R.id.share_tv:
			share();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back goes through back() and is consumed, so it behaves like the on-screen back
		// controls.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pairs with registerReceiver in initData, so the receiver doesn't outlive the activity.
		unregisterReceiver(payResultReceiver);
		super.onDestroy();
	}
}
