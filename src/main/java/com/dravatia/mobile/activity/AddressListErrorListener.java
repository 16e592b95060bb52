/*
 * When an address list request fails, the loading indicator is dismissed before the Volley error
 * goes to the activity's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressListErrorListener implements Response.ErrorListener {
	private final AddressManagerActivity activity;
	
	AddressListErrorListener(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
	
}
