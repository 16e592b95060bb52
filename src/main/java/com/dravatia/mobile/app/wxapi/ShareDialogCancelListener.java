/*
 * Click listener for the share dialog's left button. It keeps the WxShareHelper that created it,
 * and its onClick takes no action.
 */
package com.dravatia.mobile.app.wxapi;

import android.content.DialogInterface;

class ShareDialogCancelListener implements DialogInterface.OnClickListener{
	final WxShareHelper shareHelper;
	ShareDialogCancelListener(WxShareHelper holder) {
		shareHelper = holder;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
