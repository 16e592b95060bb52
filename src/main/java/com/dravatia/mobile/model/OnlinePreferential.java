/*
 * Holds four double amounts: PreferentialPrice, PreferentialPriceByDate, VoucherValue and
 * WXVoucherValue. Each has a plain accessor, and the class does no arithmetic on them.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class OnlinePreferential implements Serializable{
	public double getPreferentialPrice() {
		return PreferentialPrice;
	}
	public double getPreferentialPriceByDate() {
		return PreferentialPriceByDate;
	}
	public double getVoucherValue() {
		return VoucherValue;
	}
	/**
	 * These are primitive doubles, so an amount that was never set reads 0.0. That cannot be told
	 * apart from a real zero.
	 */
	public double getWXVoucherValue() {
		return WXVoucherValue;
	}
	public void setPreferentialPrice(double preferentialPrice) {
		PreferentialPrice = preferentialPrice;
	}
	public void setPreferentialPriceByDate(double preferentialPriceByDate) {
		PreferentialPriceByDate = preferentialPriceByDate;
	}
	public void setVoucherValue(double voucherValue) {
		VoucherValue = voucherValue;
	}
	public void setWXVoucherValue(double wXVoucherValue) {
		WXVoucherValue = wXVoucherValue;
	}
	private double PreferentialPrice;
	private double PreferentialPriceByDate;
	private double VoucherValue;
	private double WXVoucherValue;
	
}
