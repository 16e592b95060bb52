package com.dravatia.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Request signing and small phone helpers.
 */
public final class CommonUtils {

	private static final Random RANDOM = new Random();

	private CommonUtils() {
	}

	/** "?" + the URL-encoded params (may be null) with AppId, Timestamp and Sign added. */
	public static String buildSignedQuery(Map<String, String> params) {
		return "?" + join(signParams(params == null ? new TreeMap<String, String>()
				: new TreeMap<String, String>(params)), true);
	}

	/**
	 * Adds AppId, Timestamp and Sign to the map and returns it. Sign = lowercase hex MD5 of every
	 * other param sorted by key as raw k=v joined with '&', followed by the secret.
	 */
	public static Map<String, String> signParams(Map<String, String> params) {
		params.put("AppId", UrlJni.getAppid());
		params.put("Timestamp", MyApplication.getInstance().currentTimeString());
		TreeMap<String, String> sorted = new TreeMap<String, String>(params);
		sorted.remove("Sign");
		params.put("Sign", md5(join(sorted, false) + UrlJni.getSecret()));
		return params;
	}

	/** k=v joined with '&' in the map's order, null values as empty, URL-encoded (UTF-8) if asked. */
	private static String join(Map<String, String> params, boolean encode) {
		StringBuilder text = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				String value = e.getValue() == null ? "" : e.getValue();
				text.append(text.length() > 0 ? "&" : "").append(encode ? URLEncoder.encode(e.getKey(), "UTF-8") : e.getKey())
						.append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return text.toString();
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** 11 digits starting with 1. */
	public static boolean isValidMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	/** The device's line number, or "" when there is none or it may not be read. */
	public static String getPhoneNumber(Context context) {
		try {
			String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
			return number == null ? "" : number;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** Opens the dialer with the number filled in (ACTION_DIAL needs no call permission). */
	public static void dialPhone(String tel, Context context) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
	}

	/** A random int from 1 to n. */
	public static int randomOneTo(int n) {
		return RANDOM.nextInt(n) + 1;
	}
}
