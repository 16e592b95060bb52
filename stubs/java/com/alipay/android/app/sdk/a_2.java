/* Plain stand-in for the Alipay SDK's pay entry (obfuscated a_2; a(payInfo) = pay): answers
 * unpaid (resultStatus 6001, user cancelled) unless a test set paid (9000). */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class a_2 {
	private static volatile boolean paid;

	public a_2(Activity activity, Handler handler) {
	}

	/** For tests only (the app never calls it): pay requests are answered paid. */
	public static void setPaidForTests(boolean p) {
		paid = p;
	}

	public String a(String payInfo) {
		return paid ? "resultStatus={9000};memo={支付成功};result={" + payInfo + "}"
				: "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
