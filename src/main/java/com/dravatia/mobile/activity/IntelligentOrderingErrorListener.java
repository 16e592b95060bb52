/*
 * Error listener for IntelligentOrderingActivity requests. It only hands the Volley error to
 * handleVolleyError, with no retry view or loading change.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntelligentOrderingErrorListener implements Response.ErrorListener {

	final IntelligentOrderingActivity activity;

	IntelligentOrderingErrorListener(IntelligentOrderingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.handleVolleyError(arg0);
	}
}
