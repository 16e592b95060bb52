/*
 * Holds one int display mode alongside two named mode constants.
 */
package com.dravatia.mobile.model;

public class ShowPicType {

	public final static int TYPE_DISH_WITHOUT_IMG = 0;
	public final static int TYPE_DISH = 1;
	
	/**
	 * Defaults to 0, which equals TYPE_DISH_WITHOUT_IMG; the setter accepts any int.
	 */
	private int showPicType;

	public int getShowPicType() {
		return showPicType;
	}

	public void setShowPicType(int showPicType) {
		this.showPicType = showPicType;
	}
	
}
