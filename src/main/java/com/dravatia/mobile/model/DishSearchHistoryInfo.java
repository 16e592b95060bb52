/*
 * Holds one saved dish search term together with an int id, both stored and returned as given.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class DishSearchHistoryInfo implements Serializable{

	private String dishSearchName;
	private int id;

	public String getDishSearchName() {
		return dishSearchName;
	}

	public int getId() {
		return id;
	}

	public void setDishSearchName(String dishSearchName) {
		this.dishSearchName = dishSearchName;
	}

	public void setId(int id) {
		this.id = id;
	}

}
