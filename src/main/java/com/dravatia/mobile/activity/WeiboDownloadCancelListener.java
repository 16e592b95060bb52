/*
 * Weibo SDK download listener. On cancel it shows a short toast in the share activity with the
 * cancel-download string resource.
 */
package com.dravatia.mobile.activity;

import android.widget.Toast;

import com.dravatia.R;
import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

class WeiboDownloadCancelListener implements IWeiboDownloadListener {
    final ShareActivity activity;

    WeiboDownloadCancelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.weibosdk_demo_cancel_download_weibo, Toast.LENGTH_SHORT)
                .show();
    }

}
