/*
 * Confirms a switch to the current location. The dialog reference is cleared, the stored default
 * address takes the location's text and coordinates, and the home screen's address text is
 * updated. When no address is stored, nothing changes, yet the confirmation toast still shows.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.AddressBook;

class SetDefaultAddressListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	private final BDLocation location;

	SetDefaultAddressListener(MainActivity activity, BDLocation location) {
		super();
		this.activity = activity;
		this.location = location;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.warningDialog = null;

		AddressBook addrBook = MyApplication.getInstance().getAddressBook();
		if (addrBook != null) {
			addrBook.setAddr(location.getAddrStr());
			addrBook.setLat(location.getLatitude());
			addrBook.setLng(location.getLongitude());

			activity.homeFragment.setAddressText(location.getAddrStr());
		}
		Toast.makeText(activity, "已设置当前位置为默认地址", Toast.LENGTH_SHORT).show();
	}

}
