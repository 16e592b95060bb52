/*
 * Version-check failure handler. It hides the loading indicator and asks whether to fetch the
 * update info again; confirming reruns the check, cancelling does nothing.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.dravatia.mobile.view.CommonDialogBuilder;

class VersionCheckErrorListener implements ErrorListener {
	VersionCheckErrorListener(SettingFragment fragment){
		this.fragment = fragment;
	}
	final SettingFragment fragment;

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.mainActivity.dismissLoading();
		new CommonDialogBuilder(fragment.getActivity()).setMessage("获取更新信息失败,是否重新获取?")
			.setLeftButton("取消", new RetryCancelClickListener(this))
			.setRightButton("确定", new RetryConfirmClickListener(this)).create().show();
}

}
