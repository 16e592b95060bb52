/*
 * Orders CityInfo objects by the first character of their city codes only, so cities with the same
 * initial compare as equal.
 */
package com.dravatia.mobile.activity;

import com.dravatia.mobile.model.CityInfo;

import java.util.Comparator;

class CityCodeComparator implements Comparator {
	final CityChooseActivity activity;

	CityCodeComparator(CityChooseActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compare(Object object1, Object object2) {
		return compareCityCodes((CityInfo) object1, (CityInfo) object2);
	}

	@SuppressWarnings("unchecked")
	public int compareCityCodes(CityInfo object1, CityInfo object2) {
		// Only the first characters are compared with String.compareTo; e.g. codes "BJ" and "BA"
		// both reduce to "B" and give 0.
		return object1.getCityCode().substring(0, 1)
				.compareTo(object2.getCityCode().substring(0, 1));
	}
}
