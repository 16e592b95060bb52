/*
 * Describes one dish or package as listed by a store, with its identity, store and type, price and
 * discount, picture, purchase limits, a set of per-category counts, and a list of contained menu
 * types when it is a package. Accessors only store and return fields, so no field is derived from
 * another and no two are kept in step. It is Serializable, so the Packages list and its elements
 * must also be serializable for a whole instance to be written.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class DishInfo implements Serializable {
	/**
	 * Amount and DishCount are separate ints with separate setters; neither is computed from the
	 * other.
	 */
	private int Amount;
	private int DishCount;
	private String DishesId;
	/**
	 * The per-category counts (dressing, drinks, meat, other, pan, sauce, snack, vegetarian) each
	 * default to 0 and take any int, and no total over them is kept.
	 */
	private int DressingNum;
	private int DrinksNum;
	/**
	 * EatPerOne is a double stored as set; no value here is computed from it.
	 */
	private double EatPerOne;
	/**
	 * HasPic and PicUrl are set independently, so the flag can be true while the URL is null, or
	 * the reverse.
	 */
	private boolean HasPic;
	private String Introduction;
	private boolean IsFacia;
	/**
	 * IsPackages is not checked against Packages, so a package may have a null or empty list and a
	 * plain dish may still hold one.
	 */
	private boolean IsPackages;
	private boolean IsRecommand;
	/**
	 * LimitNum and MustNumber are stored without any check that one stays within the other.
	 */
	private int LimitNum;
	private int MeatNum;
	private int MustNumber;
	private String Name;
	private String NickName;
	private int OtherNum;
	/**
	 * Holds the list reference handed to setPackages; it stays null until that setter runs.
	 */
	private List<MenuType> Packages;
	private int PanNum;
	private String PicUrl;
	/**
	 * Price and SpecialDiscount are both doubles; no discounted price is computed here, so any
	 * such arithmetic is the caller's.
	 */
	private double Price;
	private int SauceNum;
	private int SnackNum;
	private double SpecialDiscount;
	/**
	 * StoreId and StoreName, and TypeId and TypeName, are set separately, so each name can drift
	 * from its id.
	 */
	private String StoreId;
	private String StoreName;
	private String TypeId;
	private String TypeName;
	private String Unit;
	private int VegetarianNum;

	public int getAmount() {
		return Amount;
	}

	public int getDishCount() {
		return DishCount;
	}

	public String getDishesId() {
		return DishesId;
	}

	public int getDressingNum() {
		return DressingNum;
	}

	public int getDrinksNum() {
		return DrinksNum;
	}

	public double getEatPerOne() {
		return EatPerOne;
	}

	public String getIntroduction() {
		return Introduction;
	}

	public int getLimitNum() {
		return LimitNum;
	}

	public int getMeatNum() {
		return MeatNum;
	}

	public int getMustNumber() {
		return MustNumber;
	}

	public String getName() {
		return Name;
	}

	public String getNickName() {
		return NickName;
	}

	public int getOtherNum() {
		return OtherNum;
	}

	/**
	 * Returns the stored list itself, so any change the caller makes to it also changes this dish.
	 */
	public List<MenuType> getPackages() {
		return Packages;
	}

	public int getPanNum() {
		return PanNum;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public double getPrice() {
		return Price;
	}

	public int getSauceNum() {
		return SauceNum;
	}

	public int getSnackNum() {
		return SnackNum;
	}

	public double getSpecialDiscount() {
		return SpecialDiscount;
	}

	public String getStoreId() {
		return StoreId;
	}

	public String getStoreName() {
		return StoreName;
	}

	public String getTypeId() {
		return TypeId;
	}

	public String getTypeName() {
		return TypeName;
	}

	public String getUnit() {
		return Unit;
	}

	public int getVegetarianNum() {
		return VegetarianNum;
	}

	public boolean isHasPic() {
		return HasPic;
	}

	public boolean isIsFacia() {
		return IsFacia;
	}

	public boolean isIsPackages() {
		return IsPackages;
	}

	public boolean isIsRecommand() {
		return IsRecommand;
	}

	public void setAmount(int amount) {
		Amount = amount;
	}

	public void setDishCount(int dishCount) {
		DishCount = dishCount;
	}

	public void setDishesId(String dishesId) {
		DishesId = dishesId;
	}

	public void setDressingNum(int dressingNum) {
		DressingNum = dressingNum;
	}

	public void setDrinksNum(int drinksNum) {
		DrinksNum = drinksNum;
	}

	public void setEatPerOne(double eatPerOne) {
		EatPerOne = eatPerOne;
	}

	public void setHasPic(boolean hasPic) {
		HasPic = hasPic;
	}

	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}

	public void setIsFacia(boolean isFacia) {
		IsFacia = isFacia;
	}

	public void setIsPackages(boolean isPackages) {
		IsPackages = isPackages;
	}

	public void setIsRecommand(boolean isRecommand) {
		IsRecommand = isRecommand;
	}

	public void setLimitNum(int limitNum) {
		LimitNum = limitNum;
	}

	public void setMeatNum(int meatNum) {
		MeatNum = meatNum;
	}

	public void setMustNumber(int mustNumber) {
		MustNumber = mustNumber;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public void setOtherNum(int otherNum) {
		OtherNum = otherNum;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getPackages.
	 */
	public void setPackages(List<MenuType> packages) {
		Packages = packages;
	}

	public void setPanNum(int panNum) {
		PanNum = panNum;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setSauceNum(int sauceNum) {
		SauceNum = sauceNum;
	}

	public void setSnackNum(int snackNum) {
		SnackNum = snackNum;
	}

	public void setSpecialDiscount(double specialDiscount) {
		SpecialDiscount = specialDiscount;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public void setTypeId(String typeId) {
		TypeId = typeId;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	public void setVegetarianNum(int vegetarianNum) {
		VegetarianNum = vegetarianNum;
	}

}
