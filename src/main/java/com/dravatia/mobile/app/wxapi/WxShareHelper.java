/*
 * Shares a web page link to WeChat, or offers a download dialog when WeChat is not installed. The
 * constructor creates and registers the API. shareWebpage wraps the URL, title, description and
 * optional thumbnail in a message and sends it to the scene chosen by its argument.
 */
package com.dravatia.mobile.app.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravatia.mobile.view.CommonDialogBuilder;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxShareHelper {
	private IWXAPI api;
	
	Context context;
	
	public WxShareHelper(Context context) {
		api = WXAPIFactory.createWXAPI(context,WxKeys.appId, true);
        api.registerApp(WxKeys.appId);
        this.context = context;
	}
	
	public void shareWebpage(int scene, String url, String title, String description, Bitmap thumb) {
		if(isWxInstalled()) {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = title;
			msg.description = description;
			if(thumb != null) {
				msg.setThumbImage(thumb);
			}
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the transaction id, which distinguishes
			// one share request from the next.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// Scene 0 sends to a chat session. Any other value, for example 1 or -1, posts to the
			// timeline instead.
			req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
		}else{
			new CommonDialogBuilder(context)
			.setMessage("是否去下载微信客户端？")
			.setLeftButton("取消", new ShareDialogCancelListener(this))
			.setRightButton("确定", new DeleteCancelListener(this))
			.create().show();
		}
	}
	
	public boolean isWxInstalled() {
		return api.isWXAppInstalled();
	}
}
