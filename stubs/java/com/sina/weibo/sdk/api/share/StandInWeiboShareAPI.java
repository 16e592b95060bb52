/* Plain stand-in for the Weibo client behind IWeiboShareAPI: installed; a share is answered
 * errCode 0 the way the client returns to the app, by starting the calling activity again
 * (single top, so it gets onNewIntent) with the answer in the intent extras. */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

class StandInWeiboShareAPI implements IWeiboShareAPI {
	private static final String ERR = "_weibo_resp_errcode";
	private final Context context;

	StandInWeiboShareAPI(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp() {
		return true;
	}

	@Override
	public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
		if (intent == null || !intent.hasExtra(ERR)) {
			return false;
		}
		BaseResponse resp = new BaseResponse();
		resp.errCode = intent.getIntExtra(ERR, 0);
		resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
		handler.onResponse(resp);
		return true;
	}

	@Override
	public boolean isWeiboAppInstalled() {
		return true;
	}

	@Override
	public boolean isWeiboAppSupportAPI() {
		return true;
	}

	@Override
	public int getWeiboAppSupportAPI() {
		return 10351;
	}

	@Override
	public boolean checkEnvironment(boolean showDownloadDialog) {
		return true;
	}

	@Override
	public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
	}

	@Override
	public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
		if (!(context instanceof Activity)) {
			return false;
		}
		context.startActivity(new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY")
				.setClass(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra(ERR, 0));
		return true;
	}
}
