/*
 * Pairs a success flag with a message in the same shape as CommitFeedBackRep, but this class also
 * implements Serializable.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class IdentifyCodeResInfo implements Serializable{

	private boolean IsSuccess;
	private String Message;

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

}
