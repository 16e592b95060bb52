/*
 * Shows one order taken from the launching intent, reloads its base info from the server, and
 * offers cancellation with a refund, payment and a support call. initData reads the order and,
 * when checkLogin allows, calls loadOrderInfo, whose GET request is handled by listener objects
 * that receive this activity. bindOrder sets the title, shows the status-list fragment on a fresh
 * start, and decides which bottom buttons appear. Cancel opens a reason picker whose submit
 * listener receives this activity; pay hands an order summary to OrderFinishActivity. Leaving
 * through back() reopens MainActivity when this is the only activity on the stack.
 */
package com.dravatia.mobile.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.RefundOrderAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.fragment.OrderDetailFragment;
import com.dravatia.mobile.fragment.OrderDetailStatusListFragment;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.model.OrderInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.ActivityStack;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;

/**
 * 查看订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Orders whose handle status is below this can still be cancelled: 30 shows the cancel button,
	 * 40 hides it.
	 */
	private static final int HANDLE_STATUS_LIMIT = 40;

	public static final String EXTRA_ORDER_ID = "ORDER_ID";
	public static final String EXTRA_ORDER = "ORDER";

	private RadioGroup tabGroup;// 查看订单详情切换更新组
	RadioButton statusListTab;// 订单状态列表
	private RadioButton detailTab;// 查看订单详情

	private TextView titleText; // 标题
	private ImageView backImage; // 返回键

	private ImageView rightImage; // 电话

	private LinearLayout bottomLayout; // 底部
	private TextView cancelOrderText; // 取消订单
	private TextView payText; // 支付订单

	/**
	 * Non-null only when the activity is being recreated. In that case bindOrder leaves the
	 * fragment container to what Android's fragment manager restores.
	 */
	private Bundle savedState;
	private Context context;

	OrderInfo order;
	PopupDialog popup;

	OrderDetailStatusListFragment statusListFragment = new OrderDetailStatusListFragment();
	OrderDetailFragment detailFragment = new OrderDetailFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		savedState = savedInstanceState;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {
		this.setContentView(R.layout.activity_order_detail);

		cancelOrderText = (TextView) this.findViewById(R.id.cancel_order_tv);
		cancelOrderText.setOnClickListener(this);
		payText = (TextView) this.findViewById(R.id.pay_tv);
		payText.setOnClickListener(this);
		bottomLayout = (LinearLayout) this.findViewById(R.id.bottom_ll);

		backImage = (ImageView) this.findViewById(R.id.common_head_title_style_1_back_iv);
		backImage.setOnClickListener(this);
		titleText = (TextView) this.findViewById(R.id.common_head_title_style_1_title_tv);

		rightImage = (ImageView) this.findViewById(R.id.common_head_title_style_1_right_iv);
		rightImage.setVisibility(View.VISIBLE);
		rightImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_background_white_grey_selector));
		rightImage.setImageDrawable(getResources().getDrawable(R.drawable.ico_tel_2x));

		rightImage.setOnClickListener(this);

		tabGroup = (RadioGroup) this.findViewById(R.id.order_rg);
		// The tab listener hands the order to each fragment; without it the details tab has none.
		tabGroup.setOnCheckedChangeListener(new OrderDetailTabListener(this));

		statusListTab = (RadioButton) this.findViewById(R.id.order_status_list_rb);
		detailTab = (RadioButton) this.findViewById(R.id.order_detail_rb);

		context = this;
	}

	@Override
	public void initData() { 
		Bundle bundle = this.getIntent().getExtras();
		// The intent must carry a serialized OrderInfo under EXTRA_ORDER; without one, reading its
		// order number fails.
		order = (OrderInfo) bundle.getSerializable(EXTRA_ORDER);
		if( checkLogin(null) ) {
			loadOrderInfo(order.getOrderNumber());
		}
	}

	// 重新加载订单基本信息
	final void loadOrderInfo(String orderNumber) {
		showLoading("订单信息加载中");
		// The URL joins the base URL, the order-info path and a signed query holding OrderNumber.
		// The error listener is given the number as well.
		StringRequest request = new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl() + UrlJni.getOrderBaseInfoUrl() + CommonUtils.buildSignedQuery(new StringParams().addParam("OrderNumber", orderNumber)),
				new OrderDetailResponseListener(this), new OrderLoadErrorListener(this, orderNumber));
		addRequest(request);
	}

	void showFragment(Fragment fragment) {
		// Replacing rather than adding keeps a single fragment in the container.
		getFragmentManager().beginTransaction().replace(R.id.order_detail_fragment, fragment, "fragment").setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
	}

	// 绑定订单在订单详情并初始化是否显示底部的取消和付款按钮
	void bindOrder(OrderInfo orderInfo) {
		// Made visible first so that a later bind after a reload can show the bar again, even if
		// an earlier bind hid it.
		bottomLayout.setVisibility(View.VISIBLE);

		if (orderInfo.isIsStorage()) {
			titleText.setText(orderInfo.getAliasName());
		} else {
			titleText.setText(orderInfo.getStoreName());
		}

		// On a fresh start the status list is shown first, and it receives the order as its
		// "Order" argument.
		if (savedState == null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("Order", orderInfo);
			statusListFragment = new OrderDetailStatusListFragment();
			statusListFragment.setArguments(bundle);

			showFragment(statusListFragment);
		}

		if (orderInfo.getHandleStatus() < HANDLE_STATUS_LIMIT) {//最多能取消的状态
			cancelOrderText.setVisibility(View.VISIBLE);
		} else {
			cancelOrderText.setVisibility(View.GONE);
		}

		// Pay is hidden for paid orders, for payway 0, or for a handle status of 70 and above. For
		// example, an unpaid order with payway 1 and status 50 shows it. The constant string is
		// the receiver, so a null status counts as not paid.
		if ("已付款".equals(orderInfo.getOrderStatus()) || orderInfo.getPayway() == 0 || orderInfo.getHandleStatus() >= 70) {
			payText.setVisibility(View.GONE);
		} else {
			payText.setVisibility(View.VISIBLE);
		}

		//不能取消也不能付钱，就隐藏底部bottomlayout
		if (payText.getVisibility() != View.VISIBLE && cancelOrderText.getVisibility() != View.VISIBLE) {
			bottomLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Posts the order number and reason to the refund URL and passes the callback to the response
	 * listener.
	 */
	void requestRefund(String orderNumber, String reason, BoolCallback callback) {
		RefundRequest request = new RefundRequest(this, Request.Method.POST, MyApplication.getInstance().getBaseUrl() + UrlJni.getRefundOrderUrl(), new RefundResponseListener(this, callback),
				createErrorListener(), orderNumber, reason);
		addRequest(request);
	}

	// 带上订单信息打开OrderFinishActivity进行支付
	private void openPayment() {

		Bundle b = new Bundle();
		OrderCommitRep orderCommitRep = new OrderCommitRep();
		orderCommitRep.setOrderNumber(order.getOrderNumber());

		// A WeChat name puts a "payWay" extra and leaves the payway unset. An Alipay name sets
		// payway 1. With no name, an order payway of 1 also sets payway 1.
		String payWayString = order.getOnlinePayName();
		if (payWayString != null && payWayString.contains("微信")) {
			b.putString("payWay", "微信");
		} else if (payWayString != null && payWayString.contains("支付宝")) {
			orderCommitRep.setPayway(1);
		}

		if (payWayString==null && order.getPayway() == 1) {
			orderCommitRep.setPayway(1);
		}

		orderCommitRep.setRealTotalPrice(order.getRealTotalPrice());

		Stores store = new Stores();
		if (order.isIsStorage()) {
			store.setName(order.getAliasName());
		} else {
			store.setName(order.getStoreName());
		}

		b.putSerializable("Store", store);
		b.putSerializable("Order", orderCommitRep);
		b.putBoolean("fromOrderListActivity", true);
		// A non-empty booking phone adds the isHotPotDishToOthers flag.
		if(!TextUtils.isEmpty(order.getBookTel())){
			b.putBoolean("isHotPotDishToOthers", true);
		}
		openActivity(OrderFinishActivity.class, b);
	}

	
	// 显示选择取消订单理由的弹窗
	private void showRefundReasons() { 
		View layout2 = LayoutInflater.from(this.getBaseContext()).inflate(R.layout.layout_fundorder, null);
		// Any touch on the popup content dismisses it, and returning false leaves the event
		// unconsumed. popup is read at touch time, after it is assigned below.
		layout2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				popup.dismiss();
				return false;
			}
		});

		final GridView gv = (GridView) layout2.findViewById(R.id.reason_gv);
		
		gv.setOnItemClickListener(new EmptyItemClickListener(this));

		final EditText Edit = (EditText) layout2.findViewById(R.id.edit);
		// The same array feeds the grid adapter and the submit listener, so a grid position maps
		// to the same reason in both.
		final String[] refundReasonArray = new String[] { "点错门店了", "等待太久", "菜品不够", "我任性" };
		Button okBtn2 = (Button) layout2.findViewById(R.id.ok_btn);// 确定
		okBtn2.setOnClickListener(new RefundSubmitListener(this, Edit, gv, refundReasonArray));

		RefundOrderAdapter adapter = new RefundOrderAdapter(this.getBaseContext(), refundReasonArray);
		gv.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		popup = new PopupDialog(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, layout2, R.style.SharePopupWindow);
		popup.setCancelable(true);
		popup.setCanceledOnTouchOutside(true);
		popup.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			back();
			break;
		case R.id.cancel_order_tv:
			showRefundReasons();
			break;
		case R.id.pay_tv:
			openPayment();
			break;
		case R.id.common_head_title_style_1_right_iv:
			CommonUtils.dialPhone("400-000-0000", context);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 999 is handled: RESULT_OK reloads the order to show its new state, and
		// any other result leaves through back().
		switch (requestCode) {
		case 999:
			switch (resultCode) {
			case RESULT_OK:
				loadOrderInfo(order.getOrderNumber());
				break;
			case RESULT_CANCELED:
				back();
				break;
			default:
				back();
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back() {
		final ActivityStack stack = ActivityStack.getInstance();
		// When this is the last activity on the stack, MainActivity is opened before finishing so
		// the app still has a screen.
		if (stack.getActivityCount() == 1) {
			this.openActivity(MainActivity.class, null);
		}
		this.finish();
	}
}
