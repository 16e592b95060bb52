/*
 * Callback that receives the Voucher chosen through CouponUseClickListener.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.Voucher;

public interface CouponUseListener {
	void onVoucherSelected(Voucher voucher);
}
