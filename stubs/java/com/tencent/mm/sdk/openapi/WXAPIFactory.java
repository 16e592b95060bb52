/* Plain stand-in for the WeChat SDK's WXAPIFactory: gives the stand-in client StandInWXAPI. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI(context);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInWXAPI(context);
	}

	/** For tests only (the app never calls it): pay requests are answered paid, not cancelled. */
	public static void setPaidForTests(boolean paid) {
		StandInWXAPI.paid = paid;
	}
}
