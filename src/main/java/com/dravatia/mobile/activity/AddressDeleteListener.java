/*
 * Handles the reply to a delete-address request by parsing it into a BaseModel of AddressBook and
 * branching on handleDialogAction.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;

class AddressDeleteListener implements Response.Listener<String> {
	private final AddressManagerActivity activity;

	AddressDeleteListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {

		BaseModel<AddressBook> addressBookForJsonEntity = BaseModel.fromJson(jsonString, AddressBook.class);

		// A passing status shows a success toast and calls onRefresh; other statuses toast the
		// server message. No loading indicator is dismissed in either branch.
		if(activity.handleDialogAction(addressBookForJsonEntity.getStatus())){
			activity.showToast("删除成功");
			activity.onRefresh();
			return;
		}
		activity.showToast(addressBookForJsonEntity.getErrorMsg()+"");
	}
}
