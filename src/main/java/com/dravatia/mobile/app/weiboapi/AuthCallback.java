/*
 * Handles the three outcomes of a Weibo authorization for WBAuthActivity. On completion it parses
 * the returned Bundle into the activity's mAccessToken. Only when that token's session is valid
 * does it show the token, save it through TokenStore and report success. Otherwise, and on cancel
 * or exception, it only shows a Toast.
 */
package com.dravatia.mobile.app.weiboapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.dravatia.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class AuthCallback implements WeiboAuthListener {
    final WBAuthActivity activity;

    AuthCallback(WBAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // Assigned before the check because showToken reads the activity's field. An invalid token
        // still replaces the one held in memory, but it is not saved.
        activity.mAccessToken = Oauth2AccessToken.parseAccessToken(values);
        if (activity.mAccessToken.isSessionValid()) {
            activity.showToken(false);
            TokenStore.saveAccessToken(activity, activity.mAccessToken);
            Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
        } else {
            // Authorization failed; show the returned code, if any
            String code = values.getString("code");
            String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
