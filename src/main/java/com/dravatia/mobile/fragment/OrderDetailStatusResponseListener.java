/*
 * Handles the order status log response. It stops the refresh indicator, replaces the fragment's
 * log list when data arrives and picks the index of the current status. It then binds a new
 * adapter with that index.
 */
package com.dravatia.mobile.fragment;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.adapter.OrderDetailStatusListAdapter;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.OrderHandleLog;

class OrderDetailStatusResponseListener implements Listener<String> {
	
	OrderDetailStatusResponseListener(OrderDetailStatusListFragment fragment) {
		this.fragment = fragment;
	}

	final OrderDetailStatusListFragment fragment;

	@Override
	public void onResponse(String response) {
		fragment.finishRefresh();
		BaseArrayModel<OrderHandleLog> model = BaseArrayModel.fromJson(response, OrderHandleLog.class);
		if (fragment.handleErrorCode(model.getStatus())) {
			if (model.getData() != null && model.getData().size() > 0) {
				fragment.statusLogs.clear();
				fragment.statusLogs.addAll(model.getData());
				
				// the last log entry that has an action time marks the current status
				for (int i = 0; i < fragment.statusLogs.size(); i++) {
					if (!(TextUtils.isEmpty(fragment.statusLogs.get(i).getActionTime())))
					{
						// Example: logs with action times set, set, empty end the loop with
						// pageIndex 1. If no entry has a time, pageIndex keeps its earlier value.
						fragment.pageIndex = i;
					}
				}

			}
			// The adapter is rebuilt even when no data arrived, using the existing list and
			// pageIndex.
			fragment.statusAdapter = new OrderDetailStatusListAdapter(fragment.getActivity(), fragment.statusLogs,fragment.pageIndex);
			fragment.statusListView.setAdapter(fragment.statusAdapter);
			fragment.statusAdapter.notifyDataSetChanged();
		} else {
			fragment.showShortToast(model.getErrorMsg() + "");
		}
	}

}
