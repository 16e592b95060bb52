/*
 * Handles the server's answer on whether an address can be delivered to. The response is parsed
 * into a CheckAddressRep; if handleDialogAction accepts the status, a deliverable address goes
 * back through returnSelectedAddress, and otherwise a dialog offers cancelling or changing it.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CheckAddressRep;
import com.dravatia.mobile.view.CommonDialogBuilder;

/**
 * 检查地址是否可以配送
 */
class AddressManagerCheckListener implements Response.Listener<String> {

	final AddressManagerActivity activity;
	private final AddressBook addressBook;

	AddressManagerCheckListener(AddressManagerActivity addressManagerActivity, AddressBook addressBook) {
		this.activity = addressManagerActivity;
		this.addressBook = addressBook;
	}

	@Override
	public void onResponse(String response) {
		BaseModel<CheckAddressRep> baseModel = BaseModel.fromJson(response, CheckAddressRep.class);
		// When handleDialogAction returns false for the status, nothing more happens here.
		if (activity.handleDialogAction(baseModel.getStatus())) {
			if (baseModel.getData().isIsSuccess()) {
				activity.returnSelectedAddress(addressBook);
			} else {
				// Confirming hands this listener and the address to AddressDeleteClickListener;
				// cancelling goes to DialogNoopListener.
				new CommonDialogBuilder(activity).setLeftButton("取消", new DialogNoopListener(this))
						.setRightButton("确定", new AddressDeleteClickListener(this, addressBook)).setMessage("当前地址无法配送，是否修改地址？").create().show();
			}
		}

	}
}
