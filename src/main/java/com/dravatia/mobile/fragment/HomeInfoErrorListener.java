/*
 * Volley error handler for the home info request; failures are ignored and the current banners and
 * lists stay as they are.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class HomeInfoErrorListener implements ErrorListener {
	HomeInfoErrorListener(HomeFragment fragment){
		this.fragment = fragment;
	}

	final HomeFragment fragment;
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
