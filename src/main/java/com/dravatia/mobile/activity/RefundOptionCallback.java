/*
 * Callback run after a refund request whose reason was typed by the user. On success it dismisses
 * the popup, selects the status-list tab, builds a new status-list fragment that carries the
 * current order, shows it and reloads the order. A false result is ignored.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;

import com.dravatia.mobile.fragment.OrderDetailStatusListFragment;

class RefundOptionCallback implements BoolCallback {
	final RefundSubmitListener owner;

	RefundOptionCallback(RefundSubmitListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean isSuccess) {
		if (isSuccess) {
			owner.activity.popup.dismiss();
			owner.activity.statusListTab.setChecked(true);
			Bundle bundle = new Bundle();
			bundle.putSerializable("Order", owner.activity.order);
			owner.activity.statusListFragment = new OrderDetailStatusListFragment();
			owner.activity.statusListFragment.setArguments(bundle);
			owner.activity.showFragment(owner.activity.statusListFragment);
			owner.activity.loadOrderInfo(owner.activity.order.getOrderNumber());
		}
	}
}
