/*
 * Builds a string map from key:value pairs separated by pipes.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.HashMap;

public class PushInfo extends HashMap<String, String> implements Serializable {

	public PushInfo(String data) {
		super();
		String[] datas = data.split("\\|");
		for (String string : datas) {
			// "a:1|b:2" gives a=1 and b=2; a repeated key keeps its last value, and a segment with
			// no colon throws.
			this.put(string.split("\\:")[0], string.split("\\:")[1]);
		}
	}
	public PushInfo() {
		super();
	}
}
