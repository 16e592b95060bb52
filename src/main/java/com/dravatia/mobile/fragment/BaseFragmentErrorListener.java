/*
 * Volley error callback tied to a BaseFragment; its onErrorResponse takes no action, so request
 * errors passed to it are ignored.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BaseFragmentErrorListener implements Response.ErrorListener{

	final BaseFragment fragment;

	BaseFragmentErrorListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
