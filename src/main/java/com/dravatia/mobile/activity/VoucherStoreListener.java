/*
 * Decides where a voucher leads once its stores are fetched. Normal and promoted stores are
 * merged, then one store plus a store name opens that store's page. Any other non-empty result
 * opens the store list, and no stores shows an out-of-range toast.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.R;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IndexStoresInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.Voucher;

import java.util.ArrayList;
import java.util.List;

class VoucherStoreListener implements Response.Listener<String> {

	final CouponListsActivity activity;

	private final Voucher voucher;

	VoucherStoreListener(CouponListsActivity activity, Voucher voucher) {
		this.activity = activity;
		this.voucher = voucher;
	}

	@Override
	public void onResponse(String response) {
		handleStoreResponse(response);
	}

	public void handleStoreResponse(String arg0) {
		BaseModel<IndexStoresInfo> parser = BaseModel.fromJson(arg0,
				IndexStoresInfo.class);
		if (this.activity.handleDialogAction(parser.getStatus())) {
			// Normal stores are added before promoted ones; with one store overall, index 0 comes
			// from whichever list is non-empty.
			List<Stores> indexStores = new ArrayList<Stores>();
			if (parser.getData().getNormalStores() != null
					&& parser.getData().getNormalStores().size() > 0) {
				indexStores.addAll(parser.getData().getNormalStores());
			}
			if (parser.getData().getPopularizeStores() != null
					&& parser.getData().getPopularizeStores().size() > 0) {
				indexStores.addAll(parser.getData().getPopularizeStores());
			}
			// One store with an empty voucher store name skips this branch and opens the store
			// list.
			if (indexStores.size() == 1
					&& !TextUtils.isEmpty(voucher.getStoreName())) {
				// Checks run in order. A store that disallows vouchers only toasts; type 20 with a
				// matching id opens the hot pot page and type 10 with a matching id opens takeout.
				// Anything else does nothing.
				if (!indexStores.get(0).isUseVoucher()) {
					this.activity
							.showToast(indexStores.get(0).getName() + "不允许使用代金券");
				} else if (indexStores.get(0).getStoreTypeV2() == 20
						&& indexStores.get(0).getId()
								.equals(voucher.getStoreId())) {
					Bundle args1 = new Bundle();
					// Key case differs by target: the hot pot page gets Store plus a title, while
					// takeout gets store.
					args1.putSerializable("Store", indexStores.get(0));
					args1.putString("title", this.activity.getResources()
							.getString(R.string.hot_pot_dish_title));
					args1.putSerializable("Voucher", voucher);

					this.activity.openActivity(
							HotPotDishStoreDetailActivity.class, args1);
				} else if (indexStores.get(0).getStoreTypeV2() == 10
						&& indexStores.get(0).getId()
								.equals(voucher.getStoreId())) {

					Bundle args1 = new Bundle();
					args1.putSerializable("Voucher", voucher);
					args1.putSerializable("store", indexStores.get(0));
					this.activity.openActivity(TakeoutDishActivity.class,
							args1);
				}
			} else if (indexStores.size() >= 1) {
				this.activity.openStoreList(voucher);
			} else if (indexStores.size() == 0) {
				this.activity.showToast(this.voucher.getBusinessName()
						+ "不在当前配送范围!");
			}
		} else {
			this.activity.showToast(parser.getErrorMsg());
		}
	}
}
