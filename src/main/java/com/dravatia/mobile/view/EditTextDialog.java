/*
 * Adds nothing to Dialog but a constructor that passes the theme resource through.
 */
package com.dravatia.mobile.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog EditDialogBuilder fills.
 */
public class EditTextDialog extends Dialog {

	public EditTextDialog(Context context, int theme) {
		super(context, theme);
	}
}
