/*
 * Shows the signed-in user's takeout orders in a pull-to-refresh list that can be pulled down to
 * reload and pulled up to load more. initViews sets up the list, header and empty text. initData
 * binds an adapter over the shared orders list and registers this activity for pay and comment
 * taps. onStart fetches page 0 when checkLogin passes, and loadOrders sends a signed GET whose
 * outcome goes to response and error listeners built with this activity. A pay tap leads to the
 * payment screen and a row tap opens the order detail.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravatia.mobile.adapter.OrderCommentListener;
import com.dravatia.mobile.adapter.OrderPayListener;
import com.dravatia.mobile.adapter.OrdersListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.model.OrderInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.ActivityStack;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

public class TakeoutOrdersListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		OrderCommentListener, OrderPayListener {

	private ImageView backButton;
	private TextView titleView;

	/**
	 * Sent as PageIndex. refreshOrders resets it to 0 and loadMoreOrders sends it unchanged, so
	 * nothing in these methods advances it.
	 */
	int pageIndex = 0;
	/**
	 * 0 marks a refresh and 1 a load-more. It is set before each request but not read by the
	 * methods here.
	 */
	int loadMode = 0;
	/**
	 * The same list instance goes to the adapter in initData, so filling this list changes what
	 * the adapter renders.
	 */
	List<OrderInfo> orders = new ArrayList<OrderInfo>();
	PullToRefreshListView listView;
	OrdersListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// 跳转到支付界面
	private void openOrderFinish(OrderInfo order) {
		Bundle bundle = new Bundle();

		OrderCommitRep orderInfo = new OrderCommitRep();
		orderInfo.setOrderNumber(order.getOrderNumber());

		// The commit object carries only the order number, pay way and real total. The pay way is
		// chosen by a substring of the online pay name. The first branch only adds a payWay string
		// to the bundle and leaves the payway field unset. A null name with order payway 1 still
		// yields payway 1, and any other case leaves the field at its default.
		String payName = order.getOnlinePayName();

		if (payName != null && payName.contains("微信")) {
			bundle.putString("payWay", "微信");
		} else if (payName != null && payName.contains("支付宝")) {
			orderInfo.setPayway(1);
		}
		// 兼容不返回在线网络支付方式的情况
		else if (payName == null && order.getPayway() == 1) {
			orderInfo.setPayway(1);
		}

		orderInfo.setRealTotalPrice(order.getRealTotalPrice());
		Stores store = new Stores();
		// Stored orders show the alias name, all others the store's own name.
		if (order.isIsStorage()) {
			store.setName(order.getAliasName());
		} else {
			store.setName(order.getStoreName());
		}
		bundle.putSerializable("Store", store);
		bundle.putSerializable("Order", orderInfo);
		bundle.putBoolean("fromOrderListActivity", true);

		// The extra is added only when a booking phone is present, so a null or empty tel leaves
		// the key absent and the receiver falls back to its default.
		if (!TextUtils.isEmpty(order.getBookTel()))
			bundle.putBoolean("isHotPotDishToOthers", true);

		openActivity(OrderFinishActivity.class, bundle);
	}

	/**
	 * Must run after listView is assigned in initViews, because the text is added to the list's
	 * own parent. It starts GONE, and the list's empty-view handling reveals it when the adapter
	 * has no rows.
	 */
	private void addEmptyView() {
		TextView emptyText = new TextView(this.getBaseContext());
		emptyText.setTextColor(Color.BLACK);
		emptyText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		emptyText.setText("暂无数据，下拉刷新页面");
		emptyText.setVisibility(View.GONE);
		emptyText.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ViewGroup parent = (ViewGroup) listView.getParent();
		parent.addView(emptyText);
		listView.setEmptyView(emptyText);
	}

	/*
	 * 下载外卖订单列表
	 */
	final void loadOrders() {

		showLoading("加载中");

		StringBuilder url = new StringBuilder();

		url.append(MyApplication.getInstance().getBaseUrl()).append(
				UrlJni.getOrdersUrl());

		StringParams params = new StringParams();
		params.addParam("UserName", MyApplication.getInstance().getUser().getUserName());
		params.addParam("PageIndex", new StringBuilder().append(pageIndex)
				.toString());
		// Pages are a fixed 10 rows. A refresh sends PageIndex 0 together with the current user's
		// name and tel.
		params.addParam("PageSize", "10");
		params.addParam("Tel", MyApplication.getInstance().getUser().getTel());

		// The signed query is appended after the base URL and path, so every param must be added
		// before this call.
		url.append(CommonUtils.buildSignedQuery(params));
		StringRequest request = new StringRequest(Request.Method.GET,
				url.toString(), new OrdersListResponseListener(this),
				new OrdersListErrorListener(this));
		addRequest(request);
	}

	/**
	 * With more than one activity on the stack this simply closes. As the only activity, it clears
	 * the stack and starts MainActivity, so going back lands on the main screen instead of leaving
	 * the app.
	 */
	private void goBack() {
		if (ActivityStack.getInstance().getActivityCount() > 1) {
			finish();
		} else {// 如果只有一个Activity，返回时打开MainActivity，并且结束所有的
			ActivityStack.getInstance().finishAllActivities();

			Intent intent = new Intent(getBaseContext(), MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_orders);

		listView = (PullToRefreshListView) this
				.findViewById(R.id.store_order_listview);
		// The list starts hidden. Mode.BOTH enables both the top pull (refresh) and the bottom
		// pull (load more); the header proxy (true, false) and footer proxy (false, true) get
		// their own labels.
		listView.setVisibility(View.INVISIBLE);
		listView.setMode(Mode.BOTH);
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉以刷新");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放以刷新");

		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉以加载");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放以加载");
		listView.setOnRefreshListener(new OrdersListRefreshListener(this));
		listView.setOnItemClickListener(this);

		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleView.setText("我的外卖");

		addEmptyView();

	}

	@Override
	public void initData() {
		adapter = new OrdersListAdapter(getBaseContext(), orders);
		adapter.setCommentListener(this);
		adapter.setPayListener(this);
		listView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			goBack();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		// Orders are reloaded from page 0 on every start, but only when checkLogin passes.
		if (this.checkLogin(null))
			refreshOrders();
		super.onStart();
	}

	public void refreshOrders() {
		loadMode = 0;
		pageIndex = 0;
		loadOrders();
	}

	public void loadMoreOrders() {
		loadMode = 1;
		loadOrders();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is read through the parent's adapter rather than from orders. The position is
		// therefore resolved by whichever adapter the list view holds, including one that wraps
		// header rows.
		Bundle data = new Bundle();
		data.putSerializable("ORDER",
				(OrderInfo) parent.getAdapter().getItem(position));
		openActivity(OrderDetailActivity.class, data);
	}

	@Override
	public void onComment(OrderInfo info) {
	}

	@Override
	public void onPay(OrderInfo info) {
		openOrderFinish(info);
	}
}
