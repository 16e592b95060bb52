/*
 * Handles a failed detail request for HuoDongActivity by hiding the loading indicator, letting the
 * activity report the Volley error, and then showing the retry view.
 */
package com.dravatia.mobile.activity.huodong;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetailErrorListener implements Response.ErrorListener {
	
	final HuoDongActivity activity;
	
	DetailErrorListener(HuoDongActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
		activity.showDetailRetryView();
	}
}
