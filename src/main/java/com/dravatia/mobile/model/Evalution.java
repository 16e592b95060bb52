/*
 * Holds one rating record tied to an order: a double average score, a message, the store and user
 * names, and a creation date.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class Evalution implements Serializable{

	/**
	 * AverageEV is stored as given; nothing here computes it from individual scores or limits its
	 * range.
	 */
	private double AverageEV;
	/**
	 * CreationDate is a raw string that is never parsed here.
	 */
	private String CreationDate;
	private String Message;
	private String OrderNumber;
	private String StoreName;
	private String UserName;

	public double getAverageEV() {
		return AverageEV;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public String getMessage() {
		return Message;
	}

	public String getOrderNumber() {
		return OrderNumber;
	}

	public String getStoreName() {
		return StoreName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setAverageEV(double averageEV) {
		AverageEV = averageEV;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
