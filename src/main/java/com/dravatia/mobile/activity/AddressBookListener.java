/*
 * Handles the address-book reply on the order confirmation screen. It hides the loading indicator
 * and parses the JSON, then either stores the address book application-wide or toasts the server's
 * error text.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;

class AddressBookListener implements Response.Listener<String> {

	final OrderConfirmActivity activity;

	AddressBookListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.dismissLoading();
		BaseModel<AddressBook> baseModel = BaseModel.fromJson(response, AddressBook.class);
		if (activity.handleDialogAction(baseModel.getStatus())) {
			// Kept on MyApplication because SubmitOrderRequest later reads the sex, address, scene
			// and telephone from it.
			MyApplication.getInstance().setAddressBook(baseModel.getData());
		} else {
			activity.showToast(baseModel.getErrorMsg() + "");
		}
	}
}
