/*
 * Applies one page of addresses to AddressManagerActivity: the reply is parsed into a
 * BaseArrayModel of AddressBook, then the activity's addressList, page counter, footer and adapter
 * are updated, and the list's refresh state is closed.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.R;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseArrayModel;

class AddressPageListener implements Response.Listener<String> {
	private final AddressManagerActivity activity;

	AddressPageListener(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		BaseArrayModel<AddressBook> baseArrayModel = BaseArrayModel.fromJson(
				jsonString, AddressBook.class);
		// finishRefresh runs whether or not the status passes.
		if (activity.handleDialogAction(baseArrayModel.getStatus())) {
			// pageIndex advances only when the page holds at least one item, so an empty or null
			// page leaves the next request on the same page number.
			if (baseArrayModel.getData() != null
					&& baseArrayModel.getData().size() > 0) {
				activity.listView.setfooterHiden(false);
				activity.listView.setBackgroundColor(activity.getResources()
						.getColor(R.color.common_background));
				// loadMoreMode 0 replaces the whole list with this page; any other value appends
				// the page after the rows already shown.
				if (activity.loadMoreMode == 0) {
					activity.addressList.clear();
					activity.addressList.addAll(baseArrayModel.getData());
				} else {
					activity.addressList.addAll(baseArrayModel.getData());
				}
				// 更新当前的页码
				activity.pageIndex++;
				activity.adapter.notifyDataSetChanged();
				// Fewer than 10 items marks the last page and hides the footer; for example 7
				// items hides it, while 10 leaves it shown.
				if (baseArrayModel.getData().size() < 10) {
					activity.listView.setfooterHiden(true);
				}
			} else {
				// An empty or null page hides the footer; only mode 0 clears the list, so an empty
				// load-more keeps the earlier rows.
				activity.listView.setfooterHiden(true);
				if (activity.loadMoreMode == 0) {
					activity.addressList.clear();
					activity.adapter.notifyDataSetChanged();
				}
				activity.showToast("没有更多了");
			}
			activity.finishRefresh(activity.listView);
		} else {
			activity.showToast(baseArrayModel.getErrorMsg() + "");
			activity.finishRefresh(activity.listView);
		}
	}
}
