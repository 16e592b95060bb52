/*
 * Volley error handler for the feedback submission: on any failure it only dismisses the loading
 * indicator shown by the main activity.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class FeedBackErrorListener implements ErrorListener {
	FeedBackErrorListener(FeedBackFragment fragment) {
		this.fragment = fragment;
	}

	final FeedBackFragment fragment;

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.mainActivity.dismissLoading();
	}
}
