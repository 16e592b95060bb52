/*
 * Handles the voucher list response for the order confirmation screen. On a good status it removes
 * some vouchers from the parsed list and shows how many remain; otherwise it shows the error.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Voucher;

import java.util.Iterator;
import java.util.List;

class VoucherListListener implements Response.Listener<String> {
	final OrderConfirmActivity activity;

	VoucherListListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		parseVouchers(response);
	}

	public void parseVouchers(String response) {
		BaseArrayModel<Voucher> voucherRes = BaseArrayModel
				.fromJson(response, Voucher.class);
		if (activity.handleDialogAction(voucherRes.getStatus())) {
			List<Voucher> vouchers = voucherRes.getData();
			Iterator<Voucher> it = vouchers.iterator();
			while (it.hasNext()) {
				Voucher voucher = it.next();
				// A voucher is removed when it names a business but no store; vouchers that have
				// both names, or no business name, stay. Removal goes through the iterator, so the
				// list can change while it is being walked.
				if (!TextUtils.isEmpty(voucher.getBusinessName())
						&& TextUtils.isEmpty(voucher.getStoreName())) {
					it.remove();
				}
			}
			// For example, five vouchers that include one business-only entry show 4.
			activity.voucherNumTv.setText(vouchers.size() + "");
		} else {
			activity.showToast(voucherRes.getErrorMsg() + "");
		}
	}
}
