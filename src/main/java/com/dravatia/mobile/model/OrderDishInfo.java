/*
 * Describes an ordered item through Id, TypeName, DishesName, Count, Unit, Price and an IsPackages
 * flag. It also has a Packages list of further OrderDishInfo objects, so items can nest inside one
 * another.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class OrderDishInfo implements Serializable {

	public int getCount() {
		return Count;
	}

	public String getDishesName() {
		return DishesName;
	}

	public String getId() {
		return Id;
	}

	/**
	 * Returns the stored list reference, or null if setPackages was never called. Nothing here
	 * ties this list to the IsPackages flag, so code that walks nested items has to check both.
	 */
	public List<OrderDishInfo> getPackages() {
		return Packages;
	}

	public double getPrice() {
		return Price;
	}

	public String getTypeName() {
		return TypeName;
	}

	public String getUnit() {
		return Unit;
	}

	public boolean isIsPackages() {
		return IsPackages;
	}

	public void setCount(int count) {
		Count = count;
	}

	public void setDishesName(String dishesName) {
		DishesName = dishesName;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsPackages(boolean isPackages) {
		IsPackages = isPackages;
	}

	public void setPackages(List<OrderDishInfo> packages) {
		Packages = packages;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public void setUnit(String unit) {
		Unit = unit;
	}

	private String Id;
	private boolean IsPackages;
	private String TypeName;
	private String DishesName;
	private int Count;
	private String Unit;
	/**
	 * Price and Count are stored apart; this class never multiplies them into a line total.
	 */
	private double Price;
	private List<OrderDishInfo> Packages;

}
