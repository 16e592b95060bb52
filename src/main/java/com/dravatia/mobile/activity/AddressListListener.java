/*
 * Handles an address list reply: loading is dismissed and the JSON is parsed into a BaseModel of
 * AddressBook.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;

class AddressListListener implements Response.Listener<String> {
	private final AddressManagerActivity activity;
	
	AddressListListener(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		BaseModel<AddressBook> addressBookForJsonEntity = BaseModel.fromJson(jsonString, AddressBook.class);

		// Only a failing status produces visible output, a toast of the server message; a passing
		// status changes nothing in this listener.
		if (!activity.handleDialogAction(addressBookForJsonEntity.getStatus())) {
			activity.showToast(addressBookForJsonEntity.getErrorMsg()+"");
		}
	}
}
