/*
 * Handles location broadcasts for HomeFragment and writes the result straight into its
 * package-private fields: the address text and the longitude and latitude strings. When the city
 * contains one of two known names, it renames the matching function grid entry. It then requests
 * index data for the application's current city code at the reported coordinates. HomeFragment
 * registers and holds this receiver.
 */
package com.dravatia.mobile.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.dravatia.mobile.application.MyApplication;

public class LocationBroadcastReciver extends BroadcastReceiver {

    final HomeFragment homeFragment;

    public LocationBroadcastReciver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a Location extra is ignored.
        if (intent.getAction().equals("com.dravatia.mobile.location")) {
            final BDLocation bdLocation = (BDLocation) intent.getParcelableExtra("Location");

            if (bdLocation != null) {
                this.homeFragment.userAddrTv.setText(bdLocation.getAddrStr());
                this.homeFragment.longitude = bdLocation.getLongitude() + "";
                this.homeFragment.latitude = bdLocation.getLatitude() + "";

                if (bdLocation.getCity().contains("成都")) {
                    this.homeFragment.updateCityNames("成都");
                } else if (bdLocation.getCity().contains("北京")) {
                    this.homeFragment.updateCityNames("北京");
                }
                // The city code comes from application state, not from the located city.
                this.homeFragment.loadIndexData(MyApplication.getInstance().getCityInfo().getCityCode(),
                        bdLocation.getLongitude() + "", bdLocation.getLatitude() + "", bdLocation.getAddrStr());

            }
        }
    }

}
