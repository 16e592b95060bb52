/*
 * Lists notification messages for the logged-in user in an XListView with refresh and load-more.
 * onRefresh resets pageIndex and loadingMore to 0, and onLoadMore sets loadingMore to 1. Both then
 * call loadMessages, which sends a signed GET handled by NotificationListener or
 * NotificationErrorListener. The adapter wraps the messages list held by this activity.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.adapter.MessageListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.MessageInfo;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class NotificationActivity extends BaseActivity implements OnClickListener, IXListViewListener {

	List<MessageInfo> messages = new ArrayList<MessageInfo>();
	/**
	 * Sent as PageIndex; onRefresh resets it to 0.
	 */
	int pageIndex;

	XListView listView;

	MessageListAdapter adapter;
	/**
	 * Set before every load: 0 from onRefresh, 1 from onLoadMore.
	 */
	int loadingMore;

	// 【返回】
	private ImageView backButton;
	// 【主题】
	private TextView titleView;

	/**
	 * 加载通知消息
	 */
	final void loadMessages() {
		showLoading("加载中");
		StringBuilder url = new StringBuilder();
		url.append(MyApplication.getInstance().getBaseUrl()).append(UrlJni.getMessageInfoUrl());

		// Signed query with the current user's name, a page size of 10 and the page index, e.g.
		// PageIndex "0" after a refresh; it expects MyApplication to hold a user.
		String query = CommonUtils.buildSignedQuery(new StringParams()
				.addParam("UserName", MyApplication.getInstance().getUser().getUserName())
				.addParam("PageSize", "10")
				.addParam("PageIndex", pageIndex + ""));
		url.append(query);

		addRequest(new StringRequest(Method.GET, url.toString(), new NotificationListener(this),
				new NotificationErrorListener(this)));

	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_message);

		listView = (XListView) findViewById(R.id.msg_lv);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setfooterHiden(true);
		// 【返回】
		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		// 【主题】
		titleView = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleView.setText("通知");

	}

	@Override
	public void initData() {
		adapter = new MessageListAdapter(getBaseContext(), messages);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The first page loads only when checkLogin(null) passes.
		if (checkLogin(null)) {
			onRefresh();
		}
	}

	protected void showNoNetwork() {
		showNoNetworkView(new NotificationRefreshListener(this));
	}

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
		case 999:
			// After request 999, success reloads the first page and any other result opens
			// MainActivity.
			switch (resultCode) {
			case Activity.RESULT_OK:
				onRefresh();
				break;
			default:
				openActivity(MainActivity.class, null);
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 普通界面跳转方法<br>
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 【返回】
		case R.id.common_head_title_style_1_back_iv:
			finish();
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLoadMore() {
		// pageIndex is left as it is here, so the page requested is whatever the field holds.
		loadingMore = 1;

		loadMessages();
	}

	@Override
	public void onRefresh() {
		pageIndex = 0;
		loadingMore = 0;
		loadMessages();
	}

}
