/*
 * Handles the server's delivery-range check for an order address. The loading indicator is always
 * hidden first, then the reply is parsed. If the status passes and the address is in range, the
 * address is stored in the application for users who are not logged in, and the order is
 * submitted. Otherwise a toast is shown.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CheckAddressRep;
import com.dravatia.mobile.util.AppPrefs;

class CheckAddressListener implements Listener<String> {

	final OrderConfirmActivity activity;
	/**
	 * The address the check was requested for, kept so it can be stored before the order goes out.
	 */
	private final AddressBook addressBook;

	CheckAddressListener(OrderConfirmActivity activity, AddressBook addressBook) {
		super();
		this.activity = activity;
		this.addressBook = addressBook;
	}

	public void handleCheckAddressResponse(String arg0) {
		activity.dismissLoading();
		BaseModel basResult = BaseModel.fromJson(arg0, CheckAddressRep.class);
		if (activity.handleDialogAction(basResult.getStatus())) {
			CheckAddressRep checkAddress = (CheckAddressRep) basResult.getData();
			if (checkAddress.isIsSuccess()) {
				if (!AppPrefs.isLoggedIn(activity)) { // 注册用户，需要创建新地址
					MyApplication.getInstance().setAddressBook(addressBook);
				}
				activity.submitOrder();
			} else { // 超出送餐范围
				activity.showToast("当前地址无法配送，请选择其他地址！");
			}
		} else {
			// A failed status shows the server's own error message instead of the range message.
			activity.showToast(basResult.getErrorMsg());
		}
	}

	public void onResponse(String response) {
		handleCheckAddressResponse(response);
	}

}
