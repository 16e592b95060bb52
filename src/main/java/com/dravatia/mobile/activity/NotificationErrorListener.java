/*
 * On a failed message-list request, hides the loading indicator, ends the list's refresh state,
 * lets the activity handle the Volley error and shows the no-network view.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class NotificationErrorListener implements ErrorListener {

	final NotificationActivity activity;

	NotificationErrorListener(NotificationActivity activity) {
		super();
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.finishRefresh(activity.listView);
		activity.handleVolleyError(error);
		activity.showNoNetwork();
	}

}
