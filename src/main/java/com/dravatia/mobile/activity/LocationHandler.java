/*
 * Receives a location result on the handler's thread and applies it to AddressManagerActivity: a
 * non-empty address string fills addressInput, otherwise a failure toast appears.
 */
package com.dravatia.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;

class LocationHandler extends Handler {
	final AddressManagerActivity activity;

	LocationHandler(AddressManagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a BDLocation or null; any other object throws ClassCastException.
		BDLocation location = (BDLocation) msg.obj;
		if(location != null && !TextUtils.isEmpty(location.getAddrStr())){
			activity.addressInput.setText(location.getAddrStr());
			// Both branches swap the progress indicator back to the locate button, so the button
			// is usable again whether or not an address was found.
			activity.locateButton.setVisibility(View.VISIBLE);
			activity.locateProgress.setVisibility(View.GONE);
		}else{
			activity.locateButton.setVisibility(View.VISIBLE);
			activity.locateProgress.setVisibility(View.GONE);
			Toast.makeText(activity, "获取当前地址失败", Toast.LENGTH_SHORT).show();
		}
	}
}
