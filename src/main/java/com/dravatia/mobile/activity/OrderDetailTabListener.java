/*
 * Switches the order detail screen between its status-list tab and its detail tab. Each fragment
 * is created lazily the first time its tab is chosen and is kept in a field on the activity for
 * reuse. Every time its tab is checked, the fragment gets a fresh arguments Bundle holding the
 * current order under the key "Order", and then the activity shows it.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.dravatia.R;
import com.dravatia.mobile.fragment.OrderDetailFragment;
import com.dravatia.mobile.fragment.OrderDetailStatusListFragment;

class OrderDetailTabListener implements RadioGroup.OnCheckedChangeListener {
	final OrderDetailActivity activity;

	OrderDetailTabListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup view, int checkedId) {
		switch (checkedId) {
		case R.id.order_status_list_rb:
			if (activity.statusListFragment == null) {
				activity.statusListFragment = new OrderDetailStatusListFragment();
			}
			// A new Bundle is built on each switch, so the fragment receives the order the
			// activity holds right now, including after a reload has replaced activity.order.
			Bundle statusListBundle = new Bundle();
			statusListBundle
					.putSerializable("Order", activity.order);
			activity.statusListFragment.setArguments(statusListBundle);
			activity.showFragment(activity.statusListFragment);
			break;

		case R.id.order_detail_rb:
			if (activity.detailFragment == null) {
				activity.detailFragment = new OrderDetailFragment();
			}
			Bundle detailBundle = new Bundle();
			detailBundle.putSerializable("Order",
					activity.order);
			activity.detailFragment.setArguments(detailBundle);
			activity.showFragment(activity.detailFragment);
			break;
		}
	}
}
