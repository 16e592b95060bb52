/*
 * Holds one message record in seven fields: the strings Id, CreationDate, Title, Message,
 * OrderNumber and UserName, plus an int MessageType. Each setter only assigns its field.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class MessageInfo implements Serializable {
	/**
	 * CreationDate is kept as a String, so no date parsing or format check happens here.
	 */
	public String getCreationDate() {
		return CreationDate;
	}
	public String getId() {
		return Id;
	}
	public String getMessage() {
		return Message;
	}
	/**
	 * MessageType is stored as given, with no range check.
	 */
	public int getMessageType() {
		return MessageType;
	}
	public String getOrderNumber() {
		return OrderNumber;
	}
	public String getTitle() {
		return Title;
	}
	public String getUserName() {
		return UserName;
	}
	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setMessageType(int messageType) {
		MessageType = messageType;
	}
	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	private String Id;
	private String CreationDate;
	private String Title;
	private String Message;
	private int MessageType;
	private String OrderNumber;
	private String UserName;

	

}
