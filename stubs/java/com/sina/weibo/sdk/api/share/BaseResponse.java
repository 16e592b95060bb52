/* Plain stand-in for the Weibo SDK's BaseResponse: the client's answer (errCode 0 = shared). */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
	public String errMsg;
}
