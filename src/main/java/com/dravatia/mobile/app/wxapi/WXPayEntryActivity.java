/*
 * Receives WeChat's reply to a payment request and passes the error code on by broadcast.
 * initViews creates the API and hands it the launching intent. onNewIntent does the same for later
 * intents when the activity is reused, so onResp runs for each one. A response of the payment type
 * (5) is broadcast as a text result, after which the activity finishes.
 */
package com.dravatia.mobile.app.wxapi;

import android.content.Intent;
import android.util.Log;

import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    
	private IWXAPI api;
	public static final int PAY_REQUEST_CODE = 0x01;
    @Override
    public void initViews() {
        setContentView(R.layout.pay_result);
        
    	api = WXAPIFactory.createWXAPI(this, WxKeys.appId);
        api.handleIntent(getIntent(), this);  
    }

    @Override
    public void initData() {
    }
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps later getIntent calls in step with the newest intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("pay", "onPayFinish, errCode = " + resp.errCode);

		// 5: 微信支付的响应类型
		if (resp.getType() == 5) {
			Intent intent = new Intent();
			intent.setAction("com.dravatia.mobile.activity.OrderFinishActivity.ReceivePayResultBroadCast");
			// The code is sent as text rather than a number: for example, errCode -2 becomes the
			// string 支付结果:-2.
			intent.putExtra("result", "支付结果:" + resp.errCode);
			WXPayEntryActivity.this.sendBroadcast(intent);
			this.finish();
		}
		
	}
}
