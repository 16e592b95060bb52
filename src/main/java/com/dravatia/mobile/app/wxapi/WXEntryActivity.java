/*
 * Receives WeChat's reply to a share request. onCreate hands the launching intent to the WeChat
 * API, which calls back onResp on this activity. onResp shows a toast with the outcome, broadcasts
 * it under shareAction with an IsWXShared boolean extra, and then closes the activity.
 */
package com.dravatia.mobile.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	public static final String shareAction = "com.dravatia.mobile.wxshare";
	
	private IWXAPI api;
	
	private boolean shared = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		api = WXAPIFactory.createWXAPI(this, WxKeys.appId, false);

        api.registerApp(WxKeys.appId);
        // handleIntent dispatches the intent's request or response to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK sets shared. Any other code, including ones without a case here, leaves it
		// false, but the broadcast is still sent and the activity still finishes.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			shared = true;
			Toast.makeText(getBaseContext(), "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(getBaseContext(), "分享拒绝", Toast.LENGTH_SHORT).show();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(getBaseContext(), "分享取消", Toast.LENGTH_SHORT).show();
			break;
		}
		
		Intent intent = new Intent();
		intent.setAction(shareAction);
		intent.putExtra("IsWXShared", shared);
		sendBroadcast(intent);
		
		WXEntryActivity.this.finish();
	}

}
