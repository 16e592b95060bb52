/*
 * Handles the reply to the phone-number check made before a verification code is sent. With a good
 * status it records in isRegistered whether the server reported success. It then asks the activity
 * to send the code to the same phone, so the code is sent whether or not the number is registered.
 * With a bad status it only shows the error and sends no code.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IdentifyCodeResInfo;

class IdentifyCodeListener implements Response.Listener<String> {
	final OrderConfirmActivity activity;
	private final String phone;

	IdentifyCodeListener(OrderConfirmActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onResponse(String response) {
		handleIdentifyCode(response);
	}

	public void handleIdentifyCode(String response) {
		BaseModel<IdentifyCodeResInfo> identifyCodeRes = BaseModel.fromJson(
				response, IdentifyCodeResInfo.class);
		if (activity.handleDialogAction(identifyCodeRes.getStatus())) {
			if (!((IdentifyCodeResInfo) identifyCodeRes.getData())
					.isIsSuccess()) {
				activity.isRegistered = false;
			} else {
				activity.isRegistered = true;
			}
			activity.sendVerifyCode(phone);
		} else {
			activity.showToast(identifyCodeRes.getErrorMsg() + "");
		}
	}
}
