/*
 * Callback contract through which payment outcomes (success, failure or cancellation) reach the
 * caller.
 */
package com.dravatia.mobile.app.wxapi;

public interface PayCallback {
	boolean onPayResult(boolean isSuccess);
	
	void onCancel();
}
