/*
 * Parses the default-address reply and decides whether the store list can load. When the status is
 * accepted and the first address has a positive latitude, that address becomes the
 * application-wide address book and a fresh store search starts from page 0. Otherwise the user is
 * asked to add an address, or is shown the error message.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseArrayModel;

class DefaultAddressResponseListener implements Response.Listener<String> {

	final HotPotDishStoresListActivity activity;

	DefaultAddressResponseListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleAddressResponse(String s) {
		BaseArrayModel<AddressBook> answer = BaseArrayModel.fromJson(s, AddressBook.class);
		if (this.activity.handleDialogAction(answer.getStatus())) {
			if (answer.getData() == null || answer.getData().size() <= 0) {
				activity.showNoAddressDialog();
			} else if (TextUtils.isEmpty(String.valueOf(answer.getData().get(0).getLat())) || answer.getData().get(0).getLat() <= 0) {
				activity.showNoAddressDialog();
			} else {
				MyApplication.getInstance().setAddressBook(answer.getData().get(0));
				activity.showAddress();
				activity.resetAndLoad();
			}
		} else {
			activity.showToast(String.valueOf(answer.getErrorMsg()));
		}
	}

	public void onResponse(String s) {
		handleAddressResponse(s);
	}
}
