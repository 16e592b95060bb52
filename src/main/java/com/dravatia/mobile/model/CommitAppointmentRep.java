/*
 * Carries one appointment entry: its text, creation and transmit times, the linked hot theme, up
 * to three image URLs with a count, share and validity flags, an order number, participation and
 * read counts, and the poster's phone and name. Every field has a get/set pair that stores or
 * returns the value as is, so all consistency between fields rests with whoever fills the object.
 * It implements Serializable, so all of its fields are plain strings, ints and booleans that Java
 * serialization can write.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class CommitAppointmentRep implements Serializable {

	private String Content;
	/**
	 * CreationDate and TransmitTime are kept as raw strings; nothing here parses them or checks
	 * their format or order.
	 */
	private String CreationDate;
	/**
	 * HotThemeId and HotThemeTitle are set by separate setters, so nothing keeps the title
	 * matching the id.
	 */
	private String HotThemeId;
	private String HotThemeTitle;
	private String Id;
	/**
	 * There are exactly three image slots, and nothing ties ImgNum to how many of these URLs are
	 * non-null; a fourth image has nowhere to go.
	 */
	private String Img1Url;
	private String Img2Url;
	private String Img3Url;
	private int ImgNum;
	/**
	 * Both flags default to false until their setters run, so an object that was never filled
	 * reads as not shared and not valid.
	 */
	private boolean IsShared;
	private boolean IsValid;
	private String OrderNumber;
	/**
	 * Both counts default to 0 and accept any int, negative included.
	 */
	private int ParticipantNum;
	private int ReadNum;
	private String Telephone;
	private String Title;
	private String TransmitTime;
	private String UserName;

	public String getContent() {
		return Content;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public String getHotThemeId() {
		return HotThemeId;
	}

	public String getHotThemeTitle() {
		return HotThemeTitle;
	}

	public String getId() {
		return Id;
	}

	public String getImg1Url() {
		return Img1Url;
	}

	public String getImg2Url() {
		return Img2Url;
	}

	public String getImg3Url() {
		return Img3Url;
	}

	public int getImgNum() {
		return ImgNum;
	}

	public String getOrderNumber() {
		return OrderNumber;
	}

	public int getParticipantNum() {
		return ParticipantNum;
	}

	public int getReadNum() {
		return ReadNum;
	}

	public String getTelephone() {
		return Telephone;
	}

	public String getTitle() {
		return Title;
	}

	public String getTransmitTime() {
		return TransmitTime;
	}

	public String getUserName() {
		return UserName;
	}

	public boolean isIsShared() {
		return IsShared;
	}

	public boolean isIsValid() {
		return IsValid;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public void setHotThemeId(String hotThemeId) {
		HotThemeId = hotThemeId;
	}

	public void setHotThemeTitle(String hotThemeTitle) {
		HotThemeTitle = hotThemeTitle;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImg1Url(String img1Url) {
		Img1Url = img1Url;
	}

	public void setImg2Url(String img2Url) {
		Img2Url = img2Url;
	}

	public void setImg3Url(String img3Url) {
		Img3Url = img3Url;
	}

	public void setImgNum(int imgNum) {
		ImgNum = imgNum;
	}

	public void setIsShared(boolean isShared) {
		IsShared = isShared;
	}

	public void setIsValid(boolean isValid) {
		IsValid = isValid;
	}

	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}

	public void setParticipantNum(int participantNum) {
		ParticipantNum = participantNum;
	}

	public void setReadNum(int readNum) {
		ReadNum = readNum;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTransmitTime(String transmitTime) {
		TransmitTime = transmitTime;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

}
