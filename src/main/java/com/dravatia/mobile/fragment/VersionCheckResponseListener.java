package com.dravatia.mobile.fragment;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;
import com.dravatia.mobile.view.CommonDialogBuilder;

/**
 * Handles the version check: offers an update when the server reports a newer Android version.
 */
class VersionCheckResponseListener implements Listener<String> {
	VersionCheckResponseListener(SettingFragment fragment){
		this.fragment = fragment;
	}

	final SettingFragment fragment;

	@Override
	public void onResponse(String response) {
		// The loading dialog is closed before any branch, so every outcome hides it.
		fragment.mainActivity.dismissLoading();
		BaseModel<ServiceInfo> result = BaseModel.fromJson(response, ServiceInfo.class);
		if(fragment.handleErrorCode(result.getStatus())){
			// An empty server version counts as up to date.
			if(!(TextUtils.isEmpty(result.getData().getAndroidVersion())) ){
				 // Plain String comparison, character by character: "1.2.0" against "1.3.0" is
				 // negative, so the dialog is shown.
				 if (fragment.getVersionName().compareTo(result.getData().getAndroidVersion()) < 0) {
					 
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

}
