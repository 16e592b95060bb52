/*
 * Starts WeChat payments and turns the payment response into PayCallback calls. The constructor
 * creates the API and registers it with WxKeys.appId. sendPayRequest first checks that WeChat is
 * installed and new enough, showing a toast if not, and otherwise sends a PayReq built from its
 * arguments. onResp maps a payment response to onPayResult(true) for code 0, onCancel for -2, and
 * onPayResult(false) for any other code.
 */
package com.dravatia.mobile.app.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxPayHelper implements IWXAPIEventHandler {
	private IWXAPI api;
	
	private Context context;
	
	private PayCallback callback;
	
	public WxPayHelper(Context context, PayCallback callback) {
		api = WXAPIFactory.createWXAPI(context,WxKeys.appId);
        api.registerApp(WxKeys.appId);
        this.callback = callback;
        this.context = context;
	}
	

	/**
	 * The request carries the appid argument as given, not WxKeys.appId. The arguments are copied
	 * into the PayReq without any checks.
	 */
	public void sendPayRequest(String appid, String noncestr, String packageValue, String partnerid, String prepayid, String sign, String timestamp)
	{

		if(api.isWXAppInstalled())
		{
			// 570425345: 支持微信支付的最低微信API版本
			if(api.getWXAppSupportAPI()>= 570425345)
			{
		        PayReq req = new PayReq();
		        req.appId			= appid;
		        req.partnerId		= partnerid;
		        req.prepayId		= prepayid;
		        req.packageValue	= packageValue;
		        req.nonceStr		= noncestr;
		        req.timeStamp		= timestamp;
		        req.sign			= sign;
		        api.sendReq(req);
			}
			else {
				Toast.makeText(context, "当前微信版本不支持微信支付", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(context, "您还没有安装微信，请先安装微信", Toast.LENGTH_SHORT).show();;	
		}
		
	}


	@Override
	public void onReq(BaseReq req) {
		
	}


	@Override
	public void onResp(BaseResp resp) {
		// 5: 微信支付的响应类型
		if(resp.getType() == 5)
		{
			if(resp.errCode == 0) {	//支付成功
				// The boolean that onPayResult returns is not used here.
				callback.onPayResult(true);
			} else if(resp.errCode == -2) { //用户取消支付
				callback.onCancel();
			} else { //支付失败
				callback.onPayResult(false);
			}
		}
	}


}
