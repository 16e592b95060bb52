/*
 * Handles the version-check response. It hides the loading indicator, then compares the app's
 * version name with the server's Android version. It either offers an update dialog or shows a
 * toast saying the app is current.
 */
package com.dravatia.mobile.fragment;

import android.text.TextUtils;

import java.math.BigInteger;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;
import com.dravatia.mobile.view.CommonDialogBuilder;

class VersionCheckResponseListener implements Listener<String> {
	VersionCheckResponseListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	final SettingFragment fragment;

	@Override
	public void onResponse(String response) {
		fragment.mainActivity.dismissLoading();
		BaseModel<ServiceInfo> result = BaseModel.fromJson(response, ServiceInfo.class);
		if(fragment.handleErrorCode(result.getStatus())){
			// An empty or missing server version is treated as already up to date.
			if(!(TextUtils.isEmpty(result.getData().getAndroidVersion())) ){
				 // Segment-by-segment numeric comparison: "1.2.0" against "1.3.0" is
				 // negative, so the dialog is shown.
				 if (compareVersions(fragment.getVersionName(), result.getData().getAndroidVersion()) < 0) {
					 
					new CommonDialogBuilder(fragment.getActivity()).setMessage("有新版本，是否更新?")
					.setLeftButton("取消", new UpdateCancelClickListener(this))
					.setRightButton("确定", new UpdateConfirmClickListener(this,result))
					.create().show();
				}
				else{
					fragment.showShortToast("已经是最新了");
				}
			 }
			else{
				fragment.showShortToast("已经是最新了");
			 }
		}else{
			fragment.showShortToast(result.getErrorMsg()+"");
		}
	}

	/**
	 * Compares dot-separated versions segment by segment, with missing segments read as "0", so
	 * "1.2" equals "1.2.0". Digit-only segments compare by value through BigInteger, so "10" is
	 * greater than "9" and long numbers cannot overflow.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String s = i < x.length ? x[i] : "0";
			String t = i < y.length ? y[i] : "0";
			int c;
			// If either segment has a non-digit, the pair is compared as strings, so "10a" sorts
			// before "9a".
			if (s.matches("\\d+") && t.matches("\\d+")) {
				c = new BigInteger(s).compareTo(new BigInteger(t));
			} else {
				c = s.compareTo(t);
			}
			if (c != 0) {
				// The first differing segment decides; callers rely only on the sign of the
				// result, not its size.
				return c;
			}
		}
		return 0;
	}

}
