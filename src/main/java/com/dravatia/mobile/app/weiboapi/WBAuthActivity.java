/*
 * A screen that obtains and shows a Weibo OAuth2 access token. onCreate builds the WeiboAuth from
 * WeiboConfig, wires the SSO button to SsoLoginClickListener, and shows any stored token that is
 * still valid. A click creates the SsoHandler; the result comes back through onActivityResult,
 * after which AuthCallback sets mAccessToken and calls showToken. The package-private fields are
 * state shared with, and written by, those helper classes.
 */
package com.dravatia.mobile.app.weiboapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.dravatia.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WBAuthActivity extends Activity {

    private TextView mTokenText;

    /**
     * Built once in onCreate and reused by every SsoHandler that a click creates.
     */
    WeiboAuth mWeiboAuth;

    /**
     * The token on display: read from storage in onCreate and replaced by AuthCallback after each
     * completed authorization.
     */
    Oauth2AccessToken mAccessToken;

    /**
     * Null until the first SSO click, which is why onActivityResult checks it before forwarding.
     */
    SsoHandler mSsoHandler;

    /**
     * Shows the current access token and its expiry time.
     */
    final void showToken(boolean existed) {
        // Formats in the default time zone, with Date treating getExpiresTime as milliseconds
        // since the epoch.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String date = sdf.format(new Date(mAccessToken.getExpiresTime()));
        // The format string takes two arguments, the token and then the expiry text. mTokenText is
        // set in onCreate, so this method must not run before that.
        String format = getString(R.string.weibosdk_demo_token_to_string_format_1);
        mTokenText.setText(String.format(format, mAccessToken.getToken(), date));

        String message = String.format(format, mAccessToken.getToken(), date);
        if (existed) {
            // When existed is true, the notice that a token was already stored goes on its own
            // line above the token text.
            message = getString(R.string.weibosdk_demo_token_has_existed) + "\n" + message;
        }
        mTokenText.setText(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass the SSO authorization result on to the handler
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        mTokenText = (TextView) findViewById(R.id.token_text_view);
        final TextView obtainTokenView = (TextView) findViewById(R.id.obtain_token_hint);
        obtainTokenView.setMovementMethod(new ScrollingMovementMethod());

        mWeiboAuth = new WeiboAuth(this, WeiboConfig.appKey, WeiboConfig.redirectUrl, WeiboConfig.scope);

        findViewById(R.id.obtain_token_via_sso).setOnClickListener(new SsoLoginClickListener(this));

        // The result is used without a null check, so this relies on readAccessToken returning a
        // token object.
        mAccessToken = TokenStore.readAccessToken(this);

        // An expired or empty stored token skips showToken and leaves the text view as laid out.
        if (mAccessToken.isSessionValid()) {
            showToken(true);
        }
    }
}
