/* Plain stand-in for the Weibo SDK's WeiboShareSDK: gives the stand-in client StandInWeiboShareAPI. */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StandInWeiboShareAPI(context);
	}
}
