/*
 * Constant key strings for a message's title, message text and thumbnail data.
 */
package com.dravatia.mobile.app.wxapi;

public class ShowMsgKeys {
	public static final String titleKey = "showmsg_title";
	public static final String messageKey = "showmsg_message";
	public static final String thumbDataKey = "showmsg_thumb_data";
}
