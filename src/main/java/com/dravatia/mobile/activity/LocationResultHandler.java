/*
 * Handles location results posted to the main activity, keyed by msg.what. What 0 is an initial
 * fix. A usable address becomes the application's default AddressBook and triggers the city list
 * load for the located city, while a missing address falls back to the activity's default address
 * with a failure toast. What 1 compares a new fix with the stored default address and offers to
 * switch. Other values are ignored.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.service.GeoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class LocationResultHandler extends Handler {

	final MainActivity activity;

	LocationResultHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BDLocation location = (BDLocation) msg.obj;
		switch (msg.what) {
		case 0:
			if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
				AddressBook addrBook = new AddressBook();
				addrBook.setAddr(location.getAddrStr());
				addrBook.setCreationDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				addrBook.setIsDefault(true);
				addrBook.setLastUpdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				addrBook.setLat(location.getLatitude());
				addrBook.setLng(location.getLongitude());
				addrBook.setSex("男");

				// Stored before loadCityList, so the new address is already the application's
				// default when the city lookup starts.
				MyApplication.getInstance().setAddressBook(addrBook);
				activity.loadCityList(location.getCity());
			} else {
				activity.setDefaultAddress();
				activity.dismissLoading();
				Toast.makeText(activity.activity2, "定位失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			AddressBook addrBook = MyApplication.getInstance().getAddressBook();
			// Case 1 expects both a stored default address and a non-null location.
			double distance = GeoUtils.distance(addrBook.getLat(), addrBook.getLng(), location.getLatitude(),
					location.getLongitude());

			String distanceMsg = "";
			// Gaps of 500 or less show no dialog. From 1000 up the text is in kilometres, so
			// 1534.2 prints as "1.53" 千米, while 750 prints as "750.00" 米.
			if (distance > 500) {
				if (distance >= 1000) {
					distanceMsg = "当前位置和默认地址相差" + String.format("%.2f", distance / 1000) + "千米,是否切换到当前位置?";
				} else {
					distanceMsg = "当前位置和默认地址相差" + String.format("%.2f", distance) + "米,是否切换到当前位置?";
				}

				activity.showLocationDialog(distanceMsg, location);
			}
			break;
		}
	}

}
