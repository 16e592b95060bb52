package com.dravatia.mobile.util;

/**
 * Text widths where a CJK (non-Latin-1) character counts as two.
 */
public final class StringUtil {

	private StringUtil() {
	}

	public static int getDisplayWidth(String text) {
		int width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += text.charAt(i) > 0xFF ? 2 : 1;
		}
		return width;
	}

	/** Appends pad once for each character text is short of width characters. */
	public static String padRight(int width, String pad, String text) {
		StringBuilder padded = new StringBuilder(text);
		for (int i = text.length(); i < width; i++) {
			padded.append(pad);
		}
		return padded.toString();
	}
}
