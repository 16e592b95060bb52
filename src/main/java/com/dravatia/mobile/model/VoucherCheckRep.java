/*
 * Carries the outcome of a voucher check: a success flag, a Message and the checked Voucher. The
 * Voucher stays null until setVoucherInfo is called.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class VoucherCheckRep implements Serializable{
	
	/**是否成功*/
	private boolean IsSuccess;
	/**提示信息*/
	private String Message;
	/**代金券信息*/
	private Voucher VoucherInfo;
	
	public String getMessage() {
		return Message;
	}
	/**
	 * Returns the stored Voucher object itself, not a copy.
	 */
	public Voucher getVoucherInfo() {
		return VoucherInfo;
	}
	public boolean isIsSuccess() {
		return IsSuccess;
	}
	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setVoucherInfo(Voucher voucherInfo) {
		VoucherInfo = voucherInfo;
	}
	

}
