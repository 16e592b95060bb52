/*
 * Dialog button listener that opens WeChat's download page with an ACTION_VIEW intent, started
 * from the share helper's context.
 */
package com.dravatia.mobile.app.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "确定" on the WeChat download prompt: opens WeChat's download page.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
	/**
	 * Read only at click time, for its context.
	 */
	final WxShareHelper shareHelper;

	DeleteCancelListener(WxShareHelper holder) {
		shareHelper = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		shareHelper.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://weixin.qq.com/")));
	}
}
