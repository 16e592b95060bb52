/*
 * Dialog button handler that opens AddressManagerActivity for a result, with request code 0 and no
 * bundle, whichever button is pressed.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class OpenAddressManagerClickListener implements DialogInterface.OnClickListener {
    final TakeoutStoresListActivity activity;

    OpenAddressManagerClickListener(TakeoutStoresListActivity takeoutActivity) {
        this.activity = takeoutActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //跳转到地址管理
        this.activity.openActivityForResult(AddressManagerActivity.class, null, 0);
    }
}
