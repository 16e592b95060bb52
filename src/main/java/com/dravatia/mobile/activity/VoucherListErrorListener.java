/*
 * On a failed voucher list request, the activity shows its no-network view with a
 * VoucherListRetryAction, which reads the activity through this listener's package-visible field.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VoucherListErrorListener implements Response.ErrorListener {
	final VoucherSelectActivity activity;

	VoucherListErrorListener(VoucherSelectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.showNoNetworkView(new VoucherListRetryAction(this));
	}
}
