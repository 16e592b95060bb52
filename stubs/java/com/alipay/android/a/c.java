/* Plain stand-in for the Alipay SDK's pay result parser (obfuscated c; a() = the memo text);
 * accepts any string, null included. */
package com.alipay.android.a;

public class c {
	private final String memo;

	public c(String result) {
		int start = result == null ? -1 : result.indexOf("memo={");
		int end = start < 0 ? -1 : result.indexOf('}', start);
		memo = end < 0 ? "" : result.substring(start + 6, end);
	}

	public String a() {
		return memo;
	}
}
