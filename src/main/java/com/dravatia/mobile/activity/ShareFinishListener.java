/*
 * Click handler that closes the share screen by finishing the ShareActivity it holds.
 */
package com.dravatia.mobile.activity;

import android.view.View;

class ShareFinishListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFinishListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
