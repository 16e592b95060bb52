/*
 * Carries a record with string Id, TypeName and KeyWord, the int fields SortNum, DishCount,
 * MustNumber and MustDishesCount, a DishInfo list and two booleans. Nothing here keeps DishCount
 * or MustDishesCount in step with the Dishes list, so whoever fills the object sets each value
 * separately.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class MenuType implements Serializable{
	public int getDishCount() {
		return DishCount;
	}

	public List<DishInfo> getDishes() {
		return Dishes;
	}

	public String getId() {
		return Id;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public int getMustDishesCount() {
		return MustDishesCount;
	}

	public int getMustNumber() {
		return MustNumber;
	}

	public int getSortNum() {
		return SortNum;
	}

	public String getTypeName() {
		return TypeName;
	}

	public boolean isIsPackages() {
		return IsPackages;
	}

	public void setDishCount(int dishCount) {
		DishCount = dishCount;
	}

	/**
	 * Keeps the caller's list reference, so later edits to that list show through getDishes.
	 */
	public void setDishes(List<DishInfo> dishes) {
		Dishes = dishes;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsPackages(boolean isPackages) {
		IsPackages = isPackages;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public void setMustDishesCount(int mustDishesCount) {
		MustDishesCount = mustDishesCount;
	}

	public void setMustNumber(int mustNumber) {
		MustNumber = mustNumber;
	}

	public void setSortNum(int sortNum) {
		this.SortNum = sortNum;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	private String Id;
	private String TypeName;
	private int SortNum;
	private int DishCount;
	private List<DishInfo> Dishes;
	
	private boolean IsPackages;
	private int MustNumber;
	private String KeyWord;
	private int MustDishesCount;
	
	private boolean isContainDishcount;
		
	/**
	 * The field isContainDishcount is read by isContainDishcount() and written by
	 * setContainDishcount, so its bean property name is containDishcount.
	 */
	public boolean isContainDishcount() {
		return isContainDishcount;
	}

	public void setContainDishcount(boolean isContainDishcount) {
		this.isContainDishcount = isContainDishcount;
	}

		
	
	
}
