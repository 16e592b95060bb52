/*
 * Carries a success flag and a message as a serializable bean; nothing links the two, so a failure
 * can still carry a null message.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class PhoneRegisterCheckRep implements Serializable {

	private String Message;
	private boolean IsSuccess;
	
	
	public String getMessage() {
		return Message;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.IsSuccess = isSuccess;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

}
