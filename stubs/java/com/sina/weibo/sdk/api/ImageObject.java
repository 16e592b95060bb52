/* Plain stand-in for the Weibo SDK's ImageObject: the stand-in client shows no image. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
	public void setImageObject(Bitmap bitmap) {
	}
}
