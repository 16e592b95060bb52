/*
 * Handles one page of vouchers: it clears loading and refresh state, parses the JSON and filters
 * the list. It then replaces or extends the activity's vouchers and advances pageIndex; a rejected
 * status shows the server's message.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Voucher;

import java.util.Iterator;
import java.util.List;

class CouponListResponseListener implements Response.Listener<String> {
	final CouponListsActivity activity;

	CouponListResponseListener(CouponListsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleCouponResponse(response);
	}

	public void handleCouponResponse(String arg0) {
		activity.dismissLoading();
		activity.finishRefresh(activity.listview);
		BaseArrayModel<Voucher> parser = BaseArrayModel.fromJson(arg0,
				Voucher.class);
		if (activity.handleDialogAction(parser.getStatus())) {
			List<Voucher> vouchers = parser.getData();
			// Counted before filtering, so the paging checks below use the raw page size.
			int fetchedCount = vouchers.size();
			for (Iterator<Voucher> it = vouchers.iterator();it.hasNext();) {
				Voucher voucher = it.next();
				// Removes vouchers that have a business name but no store name.
				if (!TextUtils.isEmpty(voucher.getBusinessName())) {
					if (TextUtils.isEmpty(voucher.getStoreName())) {
						it.remove();
					}
				}
			}
			// An empty page changes nothing; past page 0 it also toasts and hides the footer.
			if (fetchedCount == 0) {
				if (activity.pageIndex != 0) {
					activity.showToast("没有更多了");
					activity.listview.setfooterHiden(true);
				}
				return;
			}
			// Fewer than 10 items marks the last page and hides the footer; exactly 10 shows it.
			if (fetchedCount < 10) {
				activity.listview.setfooterHiden(true);
			} else if (fetchedCount == 10) {
				activity.listview.setfooterHiden(false);
			}
			// Flag 0 replaces the list and flag 1 appends; both advance pageIndex.
			if (activity.loadMoreFlag == 0) {
				activity.vouchers.clear();
				activity.vouchers.addAll(vouchers);
				activity.pageIndex += 1;
			} else if (activity.loadMoreFlag == 1) {
				activity.vouchers.addAll(vouchers);
				activity.pageIndex += 1;
			}
			activity.couponlistadapter.notifyDataSetChanged();
		} else {
			activity.showToast(parser.getErrorMsg() + "");
		}
	}
}
