/*
 * Handles the order submission reply. After the loading indicator is hidden, a good status packs
 * the returned order, the store and the offlineHidden flag into a bundle. Without a user the
 * order-finish screen opens; otherwise the bundle goes to continueAfterRegister. A bad status
 * shows the server's error text.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OrderCommitRep;

import java.io.Serializable;

class OrderCommitListener implements Listener<String> {

	final OrderConfirmActivity activity;

	OrderCommitListener(OrderConfirmActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleOrderCommitResponse(String string) {
		activity.dismissLoading();
		BaseModel basResult = BaseModel.fromJson(string, OrderCommitRep.class);
		if (activity.handleDialogAction(basResult.getStatus())) {
			Bundle bundle = new Bundle();
			// The returned data must be Serializable for this cast to succeed.
			bundle.putSerializable("Order", (Serializable) basResult.getData());
			bundle.putSerializable("Store", activity.store);
			bundle.putBoolean("isHotPotDishToOthers", activity.offlineHidden);
			if (activity.user == null) {
				activity.openActivity(OrderFinishActivity.class, bundle);
			} else {
				activity.continueAfterRegister(bundle);
			}
		} else {
			activity.showToast(basResult.getErrorMsg() + "");
		}
	}

	public void onResponse(String response) {
		handleOrderCommitResponse(response);
	}

}
