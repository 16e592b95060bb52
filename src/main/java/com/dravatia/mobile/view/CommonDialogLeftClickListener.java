/*
 * Runs the builder's left-button callback with this dialog, makes the builder's current left
 * button unclickable, then dismisses the dialog.
 */
package com.dravatia.mobile.view;

import android.content.DialogInterface;
import android.view.View;

class CommonDialogLeftClickListener implements View.OnClickListener {
	
	final CommonDialogBuilder builder;
	private final CommonTipDialog dialog;
	
	CommonDialogLeftClickListener(CommonDialogBuilder builder, CommonTipDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
    @Override
    public void onClick(View v) {
    	// The callback runs before dismiss, so it still sees the dialog showing.
    	builder.leftClickListener.onClick(dialog,DialogInterface.BUTTON_POSITIVE);
    	builder.leftButton.setClickable(false);
        dialog.dismiss();
    }
}
