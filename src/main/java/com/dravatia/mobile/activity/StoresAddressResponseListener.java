/*
 * Handles the address response. If the first returned AddressBook has a positive latitude, it
 * becomes the app-wide address, the store list is loaded and the address text is shown. An empty
 * list or a first entry with no positive latitude opens the no-address dialog, and a rejected
 * status shows the server's error message.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseArrayModel;

class StoresAddressResponseListener implements Response.Listener<String> {
    final TakeoutStoresListActivity activity;//获取到外部类引用;

    StoresAddressResponseListener(TakeoutStoresListActivity act) {
        activity = act;
    }

    public void handleAddressResponse(String response) {
        BaseArrayModel<AddressBook> baseModel = BaseArrayModel.fromJson(response, AddressBook.class);
        if (this.activity.handleDialogAction(baseModel.getStatus())) {
            if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                String lat = new StringBuilder(String.valueOf(baseModel.getData().get(0).getLat())).toString();
                      //判断不是空且经纬度大于零
                if (!TextUtils.isEmpty(lat) && baseModel.getData().get(0).getLat() > 0.0d) {
                    // The address is stored globally before loadStoreList is called; other store
                    // loads in this package read the address from MyApplication.
                    MyApplication.getInstance().setAddressBook(baseModel.getData().get(0));//设置app中的当前地址
                    this.activity.loadStoreList();
                    this.activity.addressText.setText(baseModel.getData().get(0).getAddr());//地点显示
                    return;
                }
                // Example: a first address with latitude 0.0 ends here, as does an empty or null
                // list below.
                this.activity.showNoAddressDialog();
                return;
            }
            this.activity.showNoAddressDialog();
            return;
        }
        // String.valueOf turns a null error message into the text "null" rather than failing.
        this.activity.showToast(new StringBuilder(String.valueOf(baseModel.getErrorMsg())).toString());
    }

    @Override
    public void onResponse(String obj) {
        handleAddressResponse((String) obj);
    }
}
