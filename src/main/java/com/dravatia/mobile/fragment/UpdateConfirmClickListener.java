/*
 * Confirm handler for the new-version dialog. It builds a download address from the reported
 * Android version and starts an ACTION_VIEW intent so another app can open it.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;

class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
	UpdateConfirmClickListener(VersionCheckResponseListener parent,BaseModel<ServiceInfo> model){
		this.parent = parent;
		this.model = model;
	}

	final VersionCheckResponseListener parent;
	private final BaseModel<ServiceInfo> model;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uri.encode escapes the version text, so characters such as spaces or slashes cannot
		// change the path.
		Uri uri = Uri.parse("https://www.hotpot-delivery.example/download/andriod/app_v_"+Uri.encode(model.getData().getAndroidVersion())+".apk");
		 Intent it = new Intent(Intent.ACTION_VIEW, uri);
		 parent.fragment.startActivity(it);
	}
}
