/*
 * Contract for objects that can repeat a failed operation when asked.
 */
package com.dravatia.mobile.fragment;

public interface Retryable {
	public void retry();
}
