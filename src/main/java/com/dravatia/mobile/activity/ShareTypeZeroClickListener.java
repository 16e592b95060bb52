/*
 * Click handler that calls shareToWeixin with argument 0; the matching one listener passes 1
 * instead.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class ShareTypeZeroClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareTypeZeroClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeixin(0);
    }

}
