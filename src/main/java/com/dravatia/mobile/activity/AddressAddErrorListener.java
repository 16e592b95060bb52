/*
 * Handles a failed add-address request on AddressManagerActivity: the loading indicator is
 * dismissed first, then the Volley error goes to the activity's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressAddErrorListener implements Response.ErrorListener {
	private final AddressManagerActivity activity;

	AddressAddErrorListener(AddressManagerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
