/*
 * Reads and writes three flags and a counter in one private SharedPreferences file; each call
 * opens the file through the given context, and each setter uses commit, so the value is written
 * synchronously before it returns.
 */
package com.dravatia.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored switches: logged in, first use, push, and the last seen notification count.
 */
public final class AppPrefs {

	private static final String NAME = "app_prefs";
	private static final String LOGGED_IN = "IsLoggedIn";
	private static final String FIRST_IN_USE = "IsFirstInUse";
	private static final String PUSH_ENABLED = "IsPushEnabled";
	private static final String NOTIFICATION_NUM = "NotificationNum";

	private AppPrefs() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static boolean isLoggedIn(Context context) {
		return prefs(context).getBoolean(LOGGED_IN, false);
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		prefs(context).edit().putBoolean(LOGGED_IN, loggedIn).commit();
	}

	public static boolean isFirstInUse(Context context) {
		// Defaults to true, so a fresh install counts as first use until setFirstInUse(false) has
		// been stored.
		return prefs(context).getBoolean(FIRST_IN_USE, true);
	}

	public static void setFirstInUse(Context context, boolean firstInUse) {
		prefs(context).edit().putBoolean(FIRST_IN_USE, firstInUse).commit();
	}

	public static boolean isPushEnabled(Context context) {
		// Push counts as on until false is stored.
		return prefs(context).getBoolean(PUSH_ENABLED, true);
	}

	public static void setPushEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(PUSH_ENABLED, enabled).commit();
	}

	public static int getNotificationNum(Context context) {
		// 0 until a count has been saved.
		return prefs(context).getInt(NOTIFICATION_NUM, 0);
	}

	public static void saveNotificationNum(Context context, int num) {
		prefs(context).edit().putInt(NOTIFICATION_NUM, num).commit();
	}
}
