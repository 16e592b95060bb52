/*
 * Wraps a single int coupon state and names three codes for it: 0, 1 and 2.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class CouponStatus implements Serializable {
	public static final int COUPON_NOT_USE=0;
	public static final int COUPON_USED=1;
	public static final int COUPON_OVERDUE=2;
	/**
	 * With the no-arg constructor this stays 0, which equals COUPON_NOT_USE.
	 */
	private int couponStaus;

	public CouponStatus() {
	}
	
	/**
	 * Stores the code as given; a value outside 0 to 2 is kept without complaint.
	 */
	public CouponStatus(int couponStaus) {
		this.couponStaus=couponStaus;
	}

	public int getCouponStaus() {
		return couponStaus;
	}

	public void setCouponStaus(int couponStaus) {
		this.couponStaus = couponStaus;
	}

}
