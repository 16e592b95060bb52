/* Plain stand-in for the WeChat SDK's WXMediaMessage. */
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	/** The stand-in client shows no thumbnail. */
	public void setThumbImage(Bitmap thumb) {
	}
}
