/*
 * Click handler for the register popup's confirm button. It first dismisses the dialog it was
 * built with, then sets the activity's protocol checkbox to checked.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.dravatia.mobile.view.PopupDialog;

class RegisterDialogConfirmListener implements View.OnClickListener {
    final RegisterActivity activity;

    private final PopupDialog dialog;

    RegisterDialogConfirmListener(RegisterActivity activity, PopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.protocolCheckBox.setChecked(true);
    }

}
