/*
 * Holds a Message string and an IsSuccess flag behind plain accessors. It has the same two fields
 * as ModifyPasswordRep but is a separate type.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class OnlinePayResult implements Serializable {
	public String getMessage() {
		return Message;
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
	private String Message;
	private boolean IsSuccess;
}
