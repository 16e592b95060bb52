/*
 * Runs the builder's right-button callback with this dialog and BUTTON_POSITIVE as its which
 * argument, then dismisses; unlike the left listener it does not change any button's clickability.
 */
package com.dravatia.mobile.view;

import android.content.DialogInterface;
import android.view.View;

class CommonDialogRightClickListener implements View.OnClickListener {
	
	final CommonDialogBuilder builder;
	private final CommonTipDialog dialog;
	
	CommonDialogRightClickListener(CommonDialogBuilder builder, CommonTipDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
    @Override
    public void onClick(View v) {
	    builder.rightClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
    }
}
