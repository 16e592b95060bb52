/*
 * Handles a voucher check reply: a passing status with isIsSuccess true returns the voucher info
 * through returnVoucher, a passing status with false toasts the reply's message, and a failing
 * status toasts the error text.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.VoucherCheckRep;

class VoucherCheckListener  implements Listener<String> {
	private final VoucherSelectActivity activity;
	
	VoucherCheckListener(VoucherSelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		BaseModel<VoucherCheckRep> baseModel = BaseModel.fromJson(jsonString, VoucherCheckRep.class);
		
		if(activity.handleDialogAction(baseModel.getStatus())){
			// getData() is dereferenced without a check, so a passing status must come with a data
			// object.
			if(baseModel.getData().isIsSuccess()){
				activity.returnVoucher(baseModel.getData().getVoucherInfo());
			}else{
				activity.showToast(baseModel.getData().getMessage()+"");
			}
			return;
		}
		activity.showToast(baseModel.getErrorMsg()+"");
	}
}
