/*
 * Fills the notification list page by page. Each response first ends loading and refresh. On a
 * good status it saves the total count, hides the footer on a short page, replaces or appends the
 * items depending on loadingMore, then advances the page index and refreshes the adapter. A bad
 * status shows the error and the no-network view.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.MessageInfo;
import com.dravatia.mobile.util.AppPrefs;

class NotificationListener implements Listener<String> {

	final NotificationActivity activity;

	NotificationListener(NotificationActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessageListResponse(String string) {
		activity.dismissLoading();
		activity.finishRefresh(activity.listView);
		BaseArrayModel basArrModel = BaseArrayModel.fromJson(string, MessageInfo.class);
		if (activity.handleDialogAction(basArrModel.getStatus())) {
			AppPrefs.saveNotificationNum(activity.getApplicationContext(), basArrModel.getTotalNum());
			if (basArrModel.getData() != null && basArrModel.getData().size() > 0) {
				// A page of fewer than 10 items, say 7, is taken as the last one and hides the
				// footer, while exactly 10 keeps it visible.
				if (basArrModel.getData().size() < 10) {
					activity.listView.setfooterHiden(true);
				} else {
					activity.listView.setfooterHiden(false);
				}
				// When loadingMore is 0 the list is replaced; any other value appends the page.
				if (activity.loadingMore == 0) {
					activity.messages.clear();
				}
				activity.messages.addAll(basArrModel.getData());
			} else {
				activity.listView.setfooterHiden(true);
				if (activity.loadingMore == 0) {
					activity.messages.clear();
				}
			}

			// The page index grows even when an empty page arrives.
			activity.pageIndex++;
			activity.adapter.notifyDataSetChanged();
		} else {
			// Appending "" turns a null message into the text "null" rather than passing null.
			activity.showToast(basArrModel.getErrorMsg() + "");
			activity.showNoNetwork();
		}
	}

	public void onResponse(String response) {
		handleMessageListResponse(response);
	}

}
