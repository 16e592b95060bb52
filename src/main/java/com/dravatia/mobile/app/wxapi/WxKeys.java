/*
 * Holds the WeChat app id that every WeChat API instance here is created with, plus the merchant
 * number.
 */
package com.dravatia.mobile.app.wxapi;

public class WxKeys {
	// appId
	public static final String appId = "YOUR_WX_APP_ID";

	// 微信支付商户号
	public static final String partnerId = "YOUR_WX_PARTNER_ID";
}
