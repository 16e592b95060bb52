/*
 * On a failed voucher request, hides the loading indicator and shows the no-network view, whose
 * retry action reloads vouchers.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CouponListErrorListener implements Response.ErrorListener {
	final CouponListsActivity activity;
	
	CouponListErrorListener(CouponListsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.dismissLoading();
		activity.showNoNetworkView(new CouponRetryAction(this));
	}
}
