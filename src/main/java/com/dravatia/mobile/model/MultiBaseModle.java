/*
 * Holds a Status int, an ErrorMsg, a TotalNum count and a Data payload kept as a raw String. Any
 * structure inside Data has to be parsed by the caller.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class MultiBaseModle implements Serializable{

	public String getData() {
		return Data;
	}

	public String getErrorMsg() {
		return ErrorMsg;
	}

	public int getStatus() {
		return Status;
	}

	public int getTotalNum() {
		return TotalNum;
	}

	public void setData(String data) {
		Data = data;
	}

	/**
	 * The parameter has the same name as the field, so the this. prefix is what makes the
	 * assignment reach the field.
	 */
	public void setErrorMsg(String ErrorMsg) {
		this.ErrorMsg = ErrorMsg;
	}

	public void setStatus(int status) {
		this.Status = status;
	}

	public void setTotalNum(int totalNum) {
		this.TotalNum = totalNum;
	}
	private String ErrorMsg;
	private int Status;
	private String Data;
	private int TotalNum;

}
