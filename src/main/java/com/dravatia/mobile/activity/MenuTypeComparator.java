/*
 * Orders MenuType objects by ascending sort number, using the difference of the two values; e.g. 3
 * and 5 give -2, so 3 sorts first.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.model.MenuType;

import java.util.Comparator;

class MenuTypeComparator implements Comparator {

	final MenuTypeResponseListener parent;

	MenuTypeComparator(MenuTypeResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareMenuTypes((MenuType) object1, (MenuType) object2);
	}

	public int compareMenuTypes(MenuType object1, MenuType object2) {
		return object1.getSortNum() - object2.getSortNum();
	}
}
