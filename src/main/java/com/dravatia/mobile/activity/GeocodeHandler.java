/*
 * Receives a geocoding result on the handler's thread and turns it into a new address entry for
 * the order screen. When the result carries a non-empty address, it builds an AddressBook from the
 * typed address and contact name, the geocoded coordinates, and the activity's scene and phone
 * number. It then asks the activity to check delivery for it. Otherwise it reports the address as
 * missing and hides the loading indicator.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.dravatia.mobile.model.AddressBook;

import java.text.SimpleDateFormat;
import java.util.Date;

class GeocodeHandler extends Handler {

	final OrderConfirmActivity activity;
	private final String address;
	private final String name;

	GeocodeHandler(OrderConfirmActivity activity, String address, String name) {
		super();
		this.activity = activity;
		this.address = address;
		this.name = name;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		GeoCodeResult geoResult = (GeoCodeResult) msg.obj;
		// A null result and a result with a blank address both take the else branch.
		if (geoResult != null && !TextUtils.isEmpty(geoResult.getAddress())) { // 地址存在
			AddressBook addrBook = new AddressBook();
			addrBook.setAddr(address);
			// Both timestamps use year-month-day hours:minutes:seconds on a 24-hour clock, each
			// from its own Date call.
			addrBook.setCreationDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			addrBook.setIsDefault(true);
			addrBook.setLastUpdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			addrBook.setLat(geoResult.getLocation().latitude);
			addrBook.setLng(geoResult.getLocation().longitude);
			addrBook.setName(name);
			addrBook.setId("00000000-0000-0000-0000-000000000000");
			addrBook.setScene(activity.sceneName);
			// The phone number fills both the user name and the telephone field.
			addrBook.setUserName(activity.phoneNumber);
			addrBook.setTelephone(activity.phoneNumber);
			addrBook.setSex("女");
			activity.checkDeliveryAddress(addrBook);
		} else { // 地址不存在
			activity.showToast("送餐地址不存在");
			activity.dismissLoading();
		}
	}

}
