/*
 * On a failed address save, loading is dismissed before the Volley error is handed to the
 * activity's handleVolleyError.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressSaveErrorListener implements Response.ErrorListener {
	private final AddressModifyOrNewActivity activity;
	
	AddressSaveErrorListener(AddressModifyOrNewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
	}
}
