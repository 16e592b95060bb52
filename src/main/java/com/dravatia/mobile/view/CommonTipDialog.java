/*
 * Adds nothing to Dialog but a constructor that passes the theme resource through.
 */
package com.dravatia.mobile.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog CommonDialogBuilder fills.
 */
public class CommonTipDialog extends Dialog {

	public CommonTipDialog(Context context, int theme) {
		super(context, theme);
	}
}
