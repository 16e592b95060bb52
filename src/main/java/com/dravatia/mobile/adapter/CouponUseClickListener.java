/*
 * On click, hands the Voucher at this listener's fixed position to the adapter's
 * couponUseListener, but only while the adapter's coupon status is 0.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

/**
 * 控制使用优惠券
 */
 class CouponUseClickListener implements View.OnClickListener{

     final CouponsListAdapter adapter;
    private final int position;
 
     CouponUseClickListener(CouponsListAdapter adapter, int position) {
         this.adapter = adapter;
        this.position = position;
    }
 
    @Override
    public void onClick(View v) {
       // Any other status makes the click a no-op.
       if(adapter.couponStatus.getCouponStaus()==0)
           adapter.couponUseListener.onVoucherSelected(adapter.list.get(position));
	}

}
