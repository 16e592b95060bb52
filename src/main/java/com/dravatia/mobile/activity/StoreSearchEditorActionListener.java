/*
 * Keyboard action handler that starts a fresh search through the activity's onRefresh when the
 * search key is pressed.
 */
package com.dravatia.mobile.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class StoreSearchEditorActionListener implements TextView.OnEditorActionListener {
    final StoreSearchActivity activity;

    StoreSearchEditorActionListener(StoreSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (EditorInfo.IME_ACTION_SEARCH == id) {
            activity.onRefresh();
            // True consumes the search action; any other action returns false and gets the default
            // handling.
            return true;
        }
        return false;
    }

}
