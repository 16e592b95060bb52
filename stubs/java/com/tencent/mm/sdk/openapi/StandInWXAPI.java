/* Plain stand-in for the WeChat client behind IWXAPI: installed; answers a request as the client
 * does, by starting <the app's package>.wxapi.WXEntryActivity (share: ERR_OK) or
 * .wxapi.WXPayEntryActivity (pay: ERR_USER_CANCEL unless a test set paid) by that exact name, with
 * the answer in the intent extras, which handleIntent turns back into a response. */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

class StandInWXAPI implements IWXAPI {
	static volatile boolean paid;
	private static final String TYPE = "_wxapi_command_type";
	private static final String ERR = "_wxapi_baseresp_errcode";
	private final Context context;

	StandInWXAPI(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	/** A version that supports pay (570425345) and timeline. */
	@Override
	public int getWXAppSupportAPI() {
		return 0x22000001;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		boolean pay = req instanceof PayReq;
		String name = context.getPackageName() + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
		Intent intent = new Intent().setClassName(context, name).putExtra(TYPE, pay ? 5 : 2)
				.putExtra(ERR, pay && !paid ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(TYPE)) {
			return false;
		}
		BaseResp resp = intent.getIntExtra(TYPE, 0) == 5 ? new PayResp() : new SendMessageToWX.Resp();
		resp.errCode = intent.getIntExtra(ERR, 0);
		handler.onResp(resp);
		return true;
	}
}
