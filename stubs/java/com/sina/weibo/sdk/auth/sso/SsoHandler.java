/* Plain stand-in for the Weibo SDK's SsoHandler: sign-in always succeeds; authorize answers later on
 * the main looper with a token bundle valid for one day. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
	public SsoHandler(Activity activity, WeiboAuth auth) {
	}

	public void authorize(final WeiboAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			Bundle values = new Bundle();
			values.putString("access_token", "standin-weibo-token");
			values.putString("expires_in", "86400");
			listener.onComplete(values);
		});
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
