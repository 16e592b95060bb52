/*
 * Carries a Message string and an IsSuccess flag. The getter is named isIsSuccess because the
 * boolean field itself is named IsSuccess.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class ModifyPasswordRep implements Serializable {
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
