/*
 * Bundles the three lists a home screen needs: activities, banners and dish packages. Each stays
 * null until its setter runs, and the getters hand back the stored list references.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class HomeInfo implements Serializable{

	/**
	 * Each field has the same name as its element type; Java still tells them apart, reading the
	 * name as a type inside List<> and as the field in expressions.
	 */
	private List<Activities> Activities;
	private List<Banners> Banners;
	private List<DishPackages> DishPackages;

	public List<Activities> getActivities() {
		return Activities;
	}

	public List<Banners> getBanners() {
		return Banners;
	}

	public List<DishPackages> getDishPackages() {
		return DishPackages;
	}

	public void setActivities(List<Activities> activities) {
		Activities = activities;
	}

	public void setBanners(List<Banners> banners) {
		Banners = banners;
	}

	public void setDishPackages(List<DishPackages> dishPackages) {
		DishPackages = dishPackages;
	}

}
