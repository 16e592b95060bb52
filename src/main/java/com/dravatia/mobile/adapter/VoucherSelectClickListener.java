/*
 * Voucher row click handler: the adapter's voucher at the stored position is passed to its select
 * listener, and the click is ignored while no listener is set.
 */
package com.dravatia.mobile.adapter;

import android.view.View;

class VoucherSelectClickListener implements View.OnClickListener {

    final VoucherSelectAdapter adapter;

    private final int position;

    VoucherSelectClickListener(final VoucherSelectAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.voucherSelectListener != null) {
            adapter.voucherSelectListener.onVoucherSelect(adapter.list.get(position));
        }
    }
}
