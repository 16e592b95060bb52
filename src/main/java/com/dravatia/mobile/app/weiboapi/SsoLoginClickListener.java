/*
 * Starts single sign-on each time the bound view is clicked, with a new AuthCallback receiving the
 * outcome.
 */
package com.dravatia.mobile.app.weiboapi;

import android.view.View;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

class SsoLoginClickListener implements View.OnClickListener {
    final WBAuthActivity activity;

    SsoLoginClickListener(WBAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kept on the activity so that onActivityResult can pass the sign-on result to this
        // handler; each click replaces the previous handler.
        activity.mSsoHandler = new SsoHandler(activity, activity.mWeiboAuth);
        activity.mSsoHandler.authorize(new AuthCallback(activity));
    }
}
