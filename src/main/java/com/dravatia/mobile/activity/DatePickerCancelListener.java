/*
 * Dialog button handler that closes the date picker activity by calling finish(), whichever button
 * was pressed, since which is ignored.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DatePickerCancelListener implements DialogInterface.OnClickListener {
    final PopupWindowDatePickerActivity activity;

    DatePickerCancelListener(final PopupWindowDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
