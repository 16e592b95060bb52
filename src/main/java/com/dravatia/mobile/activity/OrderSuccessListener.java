/*
 * Handles the order-submission reply, which is parsed as a user record. On success it replaces the
 * stored user, records the logged-in state and opens the order-finished screen. Otherwise it
 * toasts the server error.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.util.AppPrefs;

/**
 * 订单提交成功后
 */
class OrderSuccessListener implements Response.Listener<String> {

	final OrderConfirmActivity activity;
	/**
	 * Extras passed unchanged to OrderFinishActivity when it is opened.
	 */
	private final Bundle bundle;

	OrderSuccessListener(OrderConfirmActivity orderConfirmActivity, Bundle bundle) {
		this.activity = orderConfirmActivity;
		this.bundle = bundle;
	}

	@Override
	public void onResponse(String response) {
		BaseModel<User> baseModel = BaseModel.fromJson(response, User.class);
		activity.dismissLoading();
		if (activity.handleDialogAction(baseModel.getStatus())) {
			
			// 订单提交成功后更新用户的信息
			MyApplication.getInstance().setUser(baseModel.getData());
			// Saved in preferences, not just in memory, so the logged-in state outlives this
			// screen.
			AppPrefs.setLoggedIn(activity.getApplicationContext(), true);
			
			// 跳转到订单完成界面
			activity.openActivity(OrderFinishActivity.class, bundle);
			
		} else {
			activity.showToast(baseModel.getErrorMsg() + "");
		}
	}
}
