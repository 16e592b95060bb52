/* Plain stand-in for the Weibo SDK's WeiboAuth: the app's sign-in settings (unused by the stand-in). */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
	public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
	}
}
