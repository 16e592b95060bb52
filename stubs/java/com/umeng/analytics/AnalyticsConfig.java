/* Plain stand-in for Umeng analytics' AnalyticsConfig: does nothing. */
package com.umeng.analytics;

public class AnalyticsConfig {
	public static void enableEncrypt(boolean enable) {
	}
}
