/*
 * Click handler that calls the held ShareActivity's shareToWeibo; the clicked view is ignored.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class ShareSecondClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareSecondClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeibo();
    }
}
