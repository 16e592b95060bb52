/*
 * Volley request that checks one voucher code for the store in VoucherSelectActivity; the body is
 * built in getParams from StoreId, UserName and the code given at construction, then signed with
 * CommonUtils.signParams.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

import java.util.Map;

class VoucherCheckRequest extends StringRequest {
	private final String voucherCode;
	private final VoucherSelectActivity activity;

	VoucherCheckRequest(
			VoucherSelectActivity activity, 
			int my_method,
			String url, 
			Listener<String> listener, 
			ErrorListener errorListener,
			String voucherCode) {
		super(my_method, url, listener, errorListener);
		this.activity = activity;
		this.voucherCode = voucherCode;
	}
	
	@Override
	protected Map<String, String> getParams() {
		// 已登录时取当前用户的用户名，否则取页面上的用户名
		String username = "";
		// Because the login check runs inside getParams, the username follows the login state at
		// the moment Volley builds the body, not when the request was created.
		if(AppPrefs.isLoggedIn(activity))
		{
			username = MyApplication.getInstance().getUser().getUserName();
		}else
		{
			username = activity.userName;
		}
		StringParams params = new StringParams()
				.addParam("StoreId", activity.storeId)
				.addParam("UserName", username)
				.addParam("VoucherCode", voucherCode);
		return CommonUtils.signParams(params);
	}
}
