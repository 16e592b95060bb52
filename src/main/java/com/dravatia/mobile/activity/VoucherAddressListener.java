/*
 * Parses the address list returned for a voucher. If the status is accepted and at least one
 * address exists, it searches stores for that voucher using the first address.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.Voucher;

class VoucherAddressListener implements Response.Listener<String> {

	final CouponListsActivity activity;

	private final Voucher voucher;

	VoucherAddressListener(CouponListsActivity activity, Voucher voucher) {
		this.activity = activity;
		this.voucher = voucher;
	}

	@Override
	public void onResponse(String response) {
		handleAddressResponse(response);
	}

	public void handleAddressResponse(String arg0) {
		BaseArrayModel<AddressBook> parser = BaseArrayModel.fromJson(arg0,
				AddressBook.class);
		if (activity.handleDialogAction(parser.getStatus())) {
			// A null or empty list ends here silently, with no toast and no store search.
			if (parser.getData() != null && parser.getData().size() > 0) {
				AddressBook addressBook = parser.getData().get(0);
				activity.searchStores(voucher, addressBook);
			}
		}
	}
}
