/*
 * Handles the store search reply. With an accepted status and no normal stores it shows the empty
 * view. Otherwise it opens the detail activity for the first store with request code 1, so the
 * list activity finishes when that screen returns. In every case it then ends the pull-to-refresh
 * animation and stamps the last update time.
 */
package com.dravatia.mobile.activity.hotpotdish;

import android.os.Bundle;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IndexStoresInfo;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

class StoresListResponseListener implements Response.Listener<String> {

	final HotPotDishStoresListActivity activity;

	StoresListResponseListener(HotPotDishStoresListActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleStoresResponse(String s) {
		activity.dismissLoading();
		BaseModel<IndexStoresInfo> answer = BaseModel.fromJson(s, IndexStoresInfo.class);
		if (activity.handleDialogAction(answer.getStatus())) {
			if (answer.getData().getNormalStores() == null || answer.getData().getNormalStores().size() <= 0) {
				activity.showNoStores();
			} else if (answer.getData().getNormalStores().size() == 1) {
				Bundle b = new Bundle();
				b.putSerializable("Store", (Serializable) answer.getData().getNormalStores().get(0));
				// The detail screen reads its title from the extras, so the list screen's title is
				// passed on.
				b.putString("title", activity.getIntent().getExtras().getString("title"));
				activity.openActivityForResult(com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity.class, b, 1);
			} else {
				Bundle b = new Bundle();
				b.putSerializable("Store", (Serializable) answer.getData().getNormalStores().get(0));
				b.putString("title", activity.getIntent().getExtras().getString("title"));
				activity.openActivityForResult(com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity.class, b, 1);
			}
		}
		activity.storesListView.onRefreshComplete();
		// Formatted as month-day hour:minute in the device's default time zone.
		activity.storesListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("上次刷新时间:" + new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
	}

	public void onResponse(String s) {
		handleStoresResponse(s);
	}
}
