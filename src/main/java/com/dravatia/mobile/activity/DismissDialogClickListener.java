/*
 * Closes the dialog given at construction when clicked; the activity reference is stored, but the
 * click touches only the dialog.
 */
package com.dravatia.mobile.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    DismissDialogClickListener(TakeoutDishActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    final TakeoutDishActivity activity;
}
