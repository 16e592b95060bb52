package com.dravatia.mobile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Themed dialog showing a given view.
 */
public class PopupDialog extends Dialog {

	public PopupDialog(Context context, View content, int theme) {
		super(context, theme);
		setContentView(content);
	}

	/**
	 * width and height are in dp; negative values are LayoutParams.MATCH_PARENT/WRAP_CONTENT.
	 */
	public PopupDialog(Context context, int width, int height, View content, int theme) {
		this(context, content, theme);
		float density = context.getResources().getDisplayMetrics().density;
		getWindow().setLayout(width > 0 ? (int) (width * density) : width, height > 0 ? (int) (height * density) : height);
	}
}
