/*
 * Click handler that calls shareToWeixin with argument 1; the matching zero listener passes 0
 * instead.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class ShareTypeOneClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareTypeOneClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToWeixin(1);
    }

}
