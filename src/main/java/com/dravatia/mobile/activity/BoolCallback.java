/*
 * A single-method callback for a boolean outcome; editUserInfo hands one to both its response and
 * error listeners.
 */
package com.dravatia.mobile.activity;

public interface BoolCallback {
	void onResult(boolean result);
}
