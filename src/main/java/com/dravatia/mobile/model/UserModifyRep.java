/*
 * Holds the result of a save: a success flag that defaults to false and a Message string that
 * stays null until set.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class UserModifyRep implements Serializable{
	
	/**是否保存成功*/
	private boolean IsSuccess;
	/**错误信息*/
	private String Message;
	
	public boolean isIsSuccess() {
		return IsSuccess;
	}
	public String getMessage() {
		return Message;
	}
	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	

}
