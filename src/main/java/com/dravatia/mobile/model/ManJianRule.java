/*
 * Holds a pair of doubles, targetPrice and reduce. ManJians.createRules builds these from a string
 * and orders them by targetPrice.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class ManJianRule implements Serializable{
	/**
	 * The boxed Double arguments are unboxed into primitive fields, so passing null for either one
	 * throws NullPointerException.
	 */
	public ManJianRule(Double targetPrice, Double reduce) {
		super();
		this.targetPrice = targetPrice;
		this.reduce = reduce;
	}
	 public ManJianRule() {
		super();
	}
	public Double getReduce() {
		return reduce;
	}
	public Double getTargetPrice() {
		return targetPrice;
	}
	/**
	 * Takes an int, which Java widens to double when storing it.
	 */
	public void setReduce(int reduce) {
		this.reduce = reduce;
	}
	public void setTargetPrice(int targetPrice) {
		this.targetPrice = targetPrice;
	}
	private double targetPrice;
	private double reduce;
	
	

}
