/*
 * Checks a reverse-geocoding result delivered through a Message. If its address text contains the
 * current city name, it applies the chosen AddressBook to the owning AddressManagerActivity, saves
 * the city info and broadcasts it; otherwise it shows a toast.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;

class AddressLocationHandler extends Handler {

    AddressLocationHandler(AddressManagerActivity activity, AddressBook addressbook)
    {
        this.activity = activity;
        address = addressbook;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        // msg.obj must hold a ReverseGeoCodeResult, or this cast fails.
        ReverseGeoCodeResult reversegeocoderesult = (ReverseGeoCodeResult)msg.obj;
        // When the activity has no city info yet, it falls back to the application-wide value.
        if (activity.cityInfo == null)
            activity.cityInfo = MyApplication.getInstance().getCityInfo();
        if (reversegeocoderesult.getAddress().contains(activity.cityInfo.getCityName()))
        {
            // The city keeps its name but takes the selected address's coordinates before it is
            // saved globally and broadcast.
            activity.cityInfo.setLat(address.getLat());
            activity.cityInfo.setLng(address.getLng());
            activity.returnSelectedAddress(address);
            activity.updateAddress(address);
            MyApplication.getInstance().setCityInfo(activity.cityInfo);
            Intent intent = new Intent();
            intent.putExtra("cityInfo", activity.cityInfo);
            intent.setAction("com.dravatia.mobile.activity.RefreshCityInfoReceiver");
            activity.sendBroadcast(intent);
        } else
        {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, "\u9009\u62E9\u7684\u5730\u5740\u4E0D\u5C5E\u4E8E\u4F60\u6240\u5728\u7684\u57CE\u5E02\uFF0C\u8BF7\u91CD\u65B0\u9009\u62E9", 1).show();
        }
    }

    final AddressManagerActivity activity;
    private final AddressBook address;
}
