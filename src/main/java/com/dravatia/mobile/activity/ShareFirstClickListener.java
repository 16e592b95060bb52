/*
 * Click handler that calls the held ShareActivity's shareBySms; the clicked view is ignored.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class ShareFirstClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFirstClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareBySms();
    }
}
