/*
 * Shows the logged-in user's appointments as a paged pull-to-refresh list, 10 per page. onRefresh
 * resets to page 0 in replace mode, and onLoadMore keeps pageIndex in append mode. Both call
 * loadAppointments, whose reply goes to AppointmentListResponseListener. That listener edits
 * appointments, pageIndex and the footer directly through these package-private fields. Each
 * onResume starts a full refresh.
 */
package com.dravatia.mobile.activity.appointment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.mobile.adapter.AppointmentListAdapter;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.ActivityParticipants;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class HotPotAppointmentListActivity extends BaseActivity implements View.OnClickListener, IXListViewListener {

	private ImageView backIv;
	private TextView titleTv;
	XListView listView;

	/**
	 * Zero-based index of the next page to request; onRefresh resets it and the response listener
	 * advances it after each accepted reply.
	 */
	int pageIndex;

	AppointmentListAdapter adapter;
	/**
	 * 0 means the next reply replaces appointments and 1 means it is appended; it is set just
	 * before each request.
	 */
	int loadMoreMode = 0;
	/**
	 * The adapter and the response listener share this list, so replies edit it in place and then
	 * notify the adapter.
	 */
	List<ActivityParticipants> appointments = new ArrayList<ActivityParticipants>();

	@Override
	protected void onResume() {

		// Runs on the first start and on every return to the foreground, so the list always
		// reloads from page 0.
		onRefresh();
		super.onResume();
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_hotpot_appointment_list);

		backIv = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backIv.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleTv.setText("我的约火锅");

		listView = (XListView) findViewById(R.id.appointment_lv);
		listView.setXListViewListener(this);
		// The footer starts hidden; the response listener shows it again after a full page of 10.
		listView.setfooterHiden(true);
		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(new AppointmentItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void initData() {
		adapter = new AppointmentListAdapter(getBaseContext(), appointments);
		listView.setAdapter(adapter);

	}

	/**
	 * Shows the loading indicator and fetches page pageIndex, size 10, for the current user's name
	 * and telephone with a signed query. This page size must match the 10 that the response
	 * listener compares against to decide whether the footer stays visible.
	 */
	final void loadAppointments() {
		showLoading("加载中");
		StringRequest request = new StringRequest(Request.Method.GET, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getThemeActivityByUserUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam("PageIndex", String.valueOf(pageIndex)).addParam("PageSize", "10")
						.addParam("UserName", MyApplication.getInstance().getUser().getUserName())
						.addParam("Tel", MyApplication.getInstance().getUser().getTel())), new AppointmentListResponseListener(this),
				new AppointmentListErrorListener(this));
		addRequest(request);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {
		loadMoreMode = 0;
		pageIndex = 0;
		loadAppointments();
	}

	@Override
	public void onLoadMore() {
		loadMoreMode = 1;
		loadAppointments();
	}
}
