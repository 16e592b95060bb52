/*
 * Retry action for the voucher list's no-network view. It ends any refresh state on the list view,
 * then reloads vouchers.
 */
package com.dravatia.mobile.activity;

class CouponRetryAction implements Action {

	final CouponListErrorListener parent;

	CouponRetryAction(CouponListErrorListener parent) {
		this.parent = parent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravatia.mobile.activity.Action#perform()
	 */
	@Override
	public void perform() {
		parent.activity.finishRefresh(parent.activity.listview);
		parent.activity.loadVouchers();
	}
}
