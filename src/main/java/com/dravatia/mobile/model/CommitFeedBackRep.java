/*
 * Pairs a success flag with a message; unlike most models beside it, it does not implement
 * Serializable.
 */
package com.dravatia.mobile.model;

public class CommitFeedBackRep {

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
