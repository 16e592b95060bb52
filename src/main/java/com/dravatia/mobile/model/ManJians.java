/*
 * Turns one rule string into a list of ManJianRule objects sorted by targetPrice.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManJians implements Serializable {
	/**
	 * Expects entries split by '|', each written as target:reduce. For example "100:10|50:5"
	 * yields (100,10) and then (50,5). A null string throws NullPointerException, an empty string
	 * throws NumberFormatException, and an entry with no ':' throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static List<ManJianRule> createRules(String str) {
		List<ManJianRule> manjianrules = new ArrayList<ManJianRule>();
		for (String rule : str.split("\\|")) {
			manjianrules.add(new ManJianRule(Double.parseDouble(rule.split(
					"\\:")[0]), Double.parseDouble(rule.split("\\:")[1])));
		}
		// highest target price first
		Collections.sort(manjianrules, new Comparator<ManJianRule>() {
			@Override
			public int compare(ManJianRule left, ManJianRule right) {
				// Swapping the arguments makes the sort descending. Collections.sort is stable, so
				// rules with equal targets keep their input order.
				return Double.compare(right.getTargetPrice(), left.getTargetPrice());
			}
		});
		return manjianrules;
	}
}
