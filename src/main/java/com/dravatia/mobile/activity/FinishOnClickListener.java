/*
 * Closes TakeoutStoresListActivity when any button of its dialog is pressed, because which is
 * ignored.
 */
package com.dravatia.mobile.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    FinishOnClickListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int which) {
        activity.finish();
    }

    final TakeoutStoresListActivity activity;
}
