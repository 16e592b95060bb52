/*
 * Groups one store record with a list of stores and a list of evaluations; all three are plain
 * references set from outside.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class StoreDetailInfo implements Serializable {
	/**
	 * Serializing an instance also needs each list object and its elements to be serializable;
	 * Stores is, and unset lists are null.
	 */
	private List<Stores> AteStores;
	private List<Evalution> Evaluations;
	private Stores StoreInfo;

	public List<Stores> getAteStores() {
		return AteStores;
	}

	public List<Evalution> getEvaluations() {
		return Evaluations;
	}

	public Stores getStoreInfo() {
		return StoreInfo;
	}

	public void setAteStores(List<Stores> AteStores) {
		this.AteStores = AteStores;
	}

	public void setEvaluations(List<Evalution> Evaluations) {
		this.Evaluations = Evaluations;
	}

	public void setStoreInfo(Stores StoreInfo) {
		this.StoreInfo = StoreInfo;
	}

}
