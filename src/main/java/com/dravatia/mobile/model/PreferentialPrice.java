/*
 * Holds two independent preferential price values; neither is computed from the other, and both
 * read 0 until set.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class PreferentialPrice implements Serializable {
	/**
	 * The field shares its class's name; inside the class, that name in an expression resolves to
	 * this field.
	 */
	private double PreferentialPrice;

	private double PreferentialPriceByDate;

	public double getPreferentialPrice() {
		return PreferentialPrice;
	}

	public double getPreferentialPriceByDate() {
		return PreferentialPriceByDate;
	}

	public void setPreferentialPrice(double preferentialPrice) {
		PreferentialPrice = preferentialPrice;
	}

	public void setPreferentialPriceByDate(
			double preferentialPriceByDate) {
		PreferentialPriceByDate = preferentialPriceByDate;
	}

 
}
