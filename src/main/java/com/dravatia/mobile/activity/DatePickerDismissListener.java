/*
 * Dismiss handler that finishes the date picker activity whenever its dialog goes away, so closing
 * the dialog by any route also closes the screen.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DatePickerDismissListener implements DialogInterface.OnDismissListener {
    final PopupWindowDatePickerActivity activity;

    DatePickerDismissListener(final PopupWindowDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
