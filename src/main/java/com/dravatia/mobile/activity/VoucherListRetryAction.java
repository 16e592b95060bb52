/*
 * Retry for the voucher list: it dismisses loading, closes the list's refresh state, then calls
 * loadVouchers on the activity.
 */
package com.dravatia.mobile.activity;

class VoucherListRetryAction implements Action {
	private final VoucherListErrorListener errorListener;
	
	VoucherListRetryAction(VoucherListErrorListener errorListener){
		this.errorListener = errorListener;
	}

	@Override
	public void perform() {
		errorListener.activity.dismissLoading();
		errorListener.activity.finishRefresh(errorListener.activity.voucherList);
		errorListener.activity.loadVouchers();
	}
}
