package com.dravatia.mobile.volley;

import java.util.HashMap;

/**
 * Request parameters with a chainable put.
 */
public class StringParams extends HashMap<String, String> {

	public StringParams addParam(String key, String value) {
		put(key, value);
		return this;
	}
}
