/*
 * Retry action for the city chooser's no-network view. Performing it reloads the city list on the
 * activity, reached through the error listener.
 */
package com.dravatia.mobile.activity;

class CityChooseRetryAction implements Action {

	final CityChooseErrorListener parent;

	CityChooseRetryAction(CityChooseErrorListener parent) {
		this.parent = parent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravatia.mobile.activity.Action#perform()
	 */
	@Override
	public void perform() {
		parent.activity.loadCityList();
	}
}
