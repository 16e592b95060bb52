/*
 * Holds two separate lists of Stores, NormalStores and PopularizeStores. The getters and setters
 * pass the caller's list references in and out without copying them.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class IndexStoresInfo implements Serializable{
	public List<Stores> getNormalStores() {
		return NormalStores;
	}

	public List<Stores> getPopularizeStores() {
		return PopularizeStores;
	}

	public void setNormalStores(List<Stores> normalStores) {
		NormalStores = normalStores;
	}

	public void setPopularizeStores(List<Stores> popularizeStores) {
		PopularizeStores = popularizeStores;
	}

	private List<Stores> NormalStores;//普通店
	
	private List<Stores> PopularizeStores;//推广店 

	

	
}
