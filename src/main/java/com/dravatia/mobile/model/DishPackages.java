/*
 * Describes a dish package offer: its dish, price and discount, image, a date window, a type code
 * with its text, and its store given both as id and name strings and as a full Stores object. Each
 * accessor only stores or returns its field, so nothing here keeps the copies of store data in
 * agreement or checks the dates. As a Serializable class, its StoresInfo object has to be
 * serializable too for an instance to be written whole.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class DishPackages implements Serializable {

	/**
	 * BeginDate and EndDate are plain strings; nothing here parses them or checks that the begin
	 * comes first.
	 */
	private String BeginDate;
	private String Description;
	private String DishId;
	private String DishName;
	private String EndDate;
	private String ImgUrl;
	private boolean IsStorage;
	/**
	 * Price and SpecialDiscount are kept apart, and nothing here applies the discount.
	 */
	private double Price;
	private double SpecialDiscount;
	private String StoresId;
	/**
	 * StoresInfo is set independently of StoresId and StoresName, so the nested object may be null
	 * or name a different store than the two strings.
	 */
	private Stores StoresInfo;
	private String StoresName;
	/**
	 * Type and TypeDes are set by separate setters, so the description is not derived from the
	 * code.
	 */
	private int Type;
	private String TypeDes;

	public String getBeginDate() {
		return BeginDate;
	}

	public String getDescription() {
		return Description;
	}

	public String getDishId() {
		return DishId;
	}

	public String getDishName() {
		return DishName;
	}

	public String getEndDate() {
		return EndDate;
	}

	public String getImgUrl() {
		return ImgUrl;
	}

	public double getPrice() {
		return Price;
	}

	public double getSpecialDiscount() {
		return SpecialDiscount;
	}

	public String getStoresId() {
		return StoresId;
	}

	public Stores getStoresInfo() {
		return StoresInfo;
	}

	public String getStoresName() {
		return StoresName;
	}

	public int getType() {
		return Type;
	}

	public String getTypeDes() {
		return TypeDes;
	}

	public boolean isIsStorage() {
		return IsStorage;
	}

	public void setBeginDate(String beginDate) {
		BeginDate = beginDate;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public void setDishId(String dishId) {
		DishId = dishId;
	}

	public void setDishName(String dishName) {
		DishName = dishName;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}

	public void setIsStorage(boolean isStorage) {
		IsStorage = isStorage;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setSpecialDiscount(double specialDiscount) {
		SpecialDiscount = specialDiscount;
	}

	public void setStoresId(String storesId) {
		StoresId = storesId;
	}

	public void setStoresInfo(Stores storesInfo) {
		StoresInfo = storesInfo;
	}

	public void setStoresName(String storesName) {
		StoresName = storesName;
	}

	public void setType(int type) {
		Type = type;
	}

	public void setTypeDes(String typeDes) {
		TypeDes = typeDes;
	}

}
