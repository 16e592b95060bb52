/*
 * View click handler that dismisses the activity's datePickerDialog; that field must already be
 * set when the click arrives.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class DatePickerDismissClickListener implements View.OnClickListener {
    final PopupWindowDatePickerActivity activity;

    DatePickerDismissClickListener(final PopupWindowDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.datePickerDialog.dismiss();
    }
}
