/*
 * Callback invoked with the Voucher the user selected.
 */
package com.dravatia.mobile.adapter;

import com.dravatia.mobile.model.Voucher;

public interface VoucherSelectListener {

    public void onVoucherSelect(Voucher voucher);

}
