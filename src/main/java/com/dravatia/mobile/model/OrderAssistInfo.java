/*
 * Holds a Name, an int Amount, a double Price and a boolean named True, each behind a plain
 * accessor.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class OrderAssistInfo implements Serializable{


	public int getAmount() {
		return Amount;
	}

	public String getName() {
		return Name;
	}

	public double getPrice() {
		return Price;
	}

	/**
	 * The field name True is legal Java because identifiers are case-sensitive and only lowercase
	 * true is reserved. It reads false until setTrue(true) is called.
	 */
	public boolean isTrue() {
		return True;
	}

	public void setAmount(int amount) {
		Amount = amount;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public void setTrue(boolean t) {
		True = t;
	}

	private int Amount;
	private String Name;
	private double Price;
	private boolean True;

}
