/*
 * Reloads the theme activity when the no-network view retries, reaching the activity through the
 * owning RetryErrorListener.
 */
package com.dravatia.mobile.activity.appointment;

import com.dravatia.mobile.activity.Action;

class RetryRequestAction implements Action {
	
	final RetryErrorListener owner;
	private final String argument;

	RetryRequestAction(RetryErrorListener listener, String argument) {
		this.owner = listener;
		this.argument = argument;
	}
	
	@Override
	public void perform() {
		owner.activity.loadThemeActivity(argument);
	}

}
