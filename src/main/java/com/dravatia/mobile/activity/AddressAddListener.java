/*
 * Handles the server reply to an add-address request: the JSON is parsed into a BaseModel of
 * AddressBook, and handleDialogAction on its status picks the branch.
 */
package com.dravatia.mobile.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;

class AddressAddListener implements Response.Listener<String> {
	private final AddressManagerActivity activity;
	
	AddressAddListener(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		BaseModel<AddressBook> addressBookForJsonEntity = BaseModel.fromJson(jsonString, AddressBook.class);

		// A passing status shows a success toast and calls onRefresh to reload the list; any other
		// status toasts the server's error text, where +"" turns a null message into the text
		// "null".
		if (activity.handleDialogAction(addressBookForJsonEntity.getStatus())) {
			Toast.makeText(activity, "新增地址成功", Toast.LENGTH_SHORT).show();
			// The new-address form is cleared and collapsed before the list reloads.
			activity.resetCreateForm();
			activity.onRefresh();
			return;
		}
		activity.dismissLoading();
		activity.showToast(addressBookForJsonEntity.getErrorMsg()+"");
	}
}
