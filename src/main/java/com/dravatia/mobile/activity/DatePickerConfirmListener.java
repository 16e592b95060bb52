/*
 * Dialog button handler that retries loading delivery dates by passing the activity's own store
 * field back into loadTransmitDates; the button index is ignored.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final PopupWindowDatePickerActivity activity;

    DatePickerConfirmListener(final PopupWindowDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loadTransmitDates(activity.store);
    }
}
