/*
 * Shows an order's status history in a pull-to-refresh XListView with load-more turned off.
 * onCreate reads the "Order" argument and at once starts a request through onRefresh. Each refresh
 * sends a signed GET keyed by the order number; replies go to OrderDetailStatusResponseListener
 * and failures go to the base fragment's error listener. finishRefresh stops the pull indicator
 * and stamps the refresh time.
 */
package com.dravatia.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.OrderDetailActivity;
import com.dravatia.mobile.adapter.OrderDetailStatusListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.OrderHandleLog;
import com.dravatia.mobile.model.OrderInfo;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/*订单状态fragment*/
public class OrderDetailStatusListFragment extends BaseFragment implements IXListViewListener {
	
	/*Views*/
	private View rootView;
	private OrderDetailActivity orderActivity;
	/**
	 * Package-private, as are the adapter and log list, so OrderDetailStatusResponseListener and
	 * other classes in this package can reach them.
	 */
	XListView statusListView;
	
	/*Data*/
	private OrderInfo orderInfo;
	OrderDetailStatusListAdapter statusAdapter;
	List<OrderHandleLog> statusLogs = new ArrayList<OrderHandleLog>();
	int pageIndex = 0;
	
	/*Methods*/

	private void initLoadingDialog() {
	}

	private void findViews() {
		orderActivity = (OrderDetailActivity) getActivity();		
		statusListView = (XListView) rootView.findViewById(R.id.status_lv);
		statusListView.setXListViewListener(this);
		// Pull-up loading is off, which matches the empty onLoadMore.
		statusListView.setPullLoadEnable(false);
	}
	
	private void loadOrderFromArguments()
	{
		// getArguments must be non-null and hold an "Order" entry, or this throws.
		orderInfo = (OrderInfo) getArguments().getSerializable("Order");
		// The request starts from onCreate, before onCreateView has created statusListView.
		onRefresh();
	}
	
	private void requestStatus()
	{
		// URL is the application base URL, then the order-status path, then a signed query
		// carrying the OrderNumber parameter.
		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getOrderStatusUrl() + CommonUtils.buildSignedQuery(new StringParams().addParam("OrderNumber", orderInfo.getOrderNumber()));
		StringRequest request = new StringRequest(Method.GET, url, 
				new OrderDetailStatusResponseListener(this), 
				createErrorListener());
		addToRequestQueue(request);
	}
	
	final void finishRefresh()
	{
    	statusListView.stopRefresh();
    	// Stamps the current time as month-day and 24-hour hours:minutes:seconds.
    	statusListView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()));
	}
	
	
	/*	
	 *	Callbacks
	 */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the order is loaded and requested before any view exists.
		loadOrderFromArguments();
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_order_detail_status, container, false);
		findViews();
		initLoadingDialog();
		return rootView;
	}
	
	/*
	 * 下拉刷新，上拉加载回调接口
	 */

	@Override
	public void onRefresh() {
		/*下拉刷新，加载数据*/
		requestStatus();
	}



	@Override
	public void onLoadMore() {

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("" + String.valueOf(getClass()));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("" + String.valueOf(getClass()));
	}
}
